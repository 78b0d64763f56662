// Stand-in for com.infrastructure (utils: string checks): written from this app's callers, not the real library.
package com.infrastructure.utils;

public class StringHelper {

    /** True when the string holds something other than blanks. */
    public static boolean checkString(String s) {
        return s != null && s.trim().length() > 0;
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
