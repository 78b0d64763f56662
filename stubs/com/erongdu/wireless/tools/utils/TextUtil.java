// Stand-in for com.erongdu.wireless (tools: text helpers): written from this app's callers, not the real library.
package com.erongdu.wireless.tools.utils;

/**
 * Text helpers.
 */
public class TextUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
