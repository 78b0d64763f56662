// Stand-in for com.infrastructure (utils: screen, numerals, storage, uri path, list helpers): written from this app's callers, not the real library.
package com.infrastructure.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class Tools {

    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千", "万"};

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Chinese numerals: 1 -> 一, 10 -> 十, 12 -> 十二, 105 -> 一百零五 (up to 99999). */
    public static String intToZH(int n) {
        if (n == 0) {
            return "零";
        }
        String s = String.valueOf(n);
        StringBuilder out = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int unit = s.length() - 1 - i;
            if (d == 0) {
                zero = out.length() > 0;
                continue;
            }
            if (zero) {
                out.append('零');
                zero = false;
            }
            if (!(d == 1 && unit == 1 && out.length() == 0)) {
                out.append(DIGITS.charAt(d));
            }
            out.append(UNITS[unit]);
        }
        return out.toString();
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** File path of a file:// uri, or of a content:// uri through its _data column; null otherwise. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /** Drops repeated elements (equals), keeping the first of each in order. */
    public static <T> List<T> removeDuplicate(List<T> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
