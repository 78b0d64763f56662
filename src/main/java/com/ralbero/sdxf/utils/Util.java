package com.ralbero.sdxf.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for the WeChat share messages.
 */
public class Util {

    private Util() {
    }

    /**
     * Encodes bmp as PNG bytes (the share thumbnail), recycling it afterwards when needRecycle is
     * set.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
