// Stand-in for com.erongdu.wireless (tools: string helpers): written from this app's callers, not the real library.
package com.erongdu.wireless.tools.utils;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The int value of the text, or defValue when the text is null or not a number.
     */
    public static int parseInt(String text, int defValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
