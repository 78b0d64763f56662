// Stand-in for Banner (com.youth.banner, page click listener): written from this app's callers, not the real library.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
