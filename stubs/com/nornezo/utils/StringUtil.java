// Stand-in for the Wasu VOD SDK (com.nornezo.utils.StringUtil): written from this app's callers, not the real library.
package com.nornezo.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
