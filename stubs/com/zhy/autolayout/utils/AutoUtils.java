// Stand-in for AutoLayout (com.zhy.autolayout, view scaling helpers): written from this app's callers, not the real library.
package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Views keep the sizes their layouts give them; no scaling to the design screen size is done.
 */
public class AutoUtils {
    private AutoUtils() {
    }

    public static void autoSize(View view) {
    }
}
