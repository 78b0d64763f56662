// Stand-in for the Wasu VOD SDK (com.nornezo.authcode.MD5, MD5 hex digest): written from this app's callers, not the real library.
package com.nornezo.authcode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /** MD5 of the UTF-8 bytes of s, as 32 lower-case hex digits. */
    public static String getMD5(String s) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
