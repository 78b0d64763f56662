// Stand-in for Banner (com.youth.banner, page transition choices): written from this app's callers, not the real library.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transitions for Banner.setBannerAnimation.
 */
public final class Transformer {
    /** The pager's own slide, nothing added. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };

    private Transformer() {
    }
}
