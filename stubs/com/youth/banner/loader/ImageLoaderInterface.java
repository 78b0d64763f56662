// Stand-in for Banner (com.youth.banner, page view factory): written from this app's callers, not the real library.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and fills it with one item of the banner's image list.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
