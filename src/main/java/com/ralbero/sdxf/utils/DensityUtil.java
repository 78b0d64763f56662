package com.ralbero.sdxf.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(int dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
