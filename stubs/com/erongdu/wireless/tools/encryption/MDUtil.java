// Stand-in for com.erongdu.wireless (tools: message digest): written from this app's callers, not the real library.
package com.erongdu.wireless.tools.encryption;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digest (lower case) of the UTF-8 bytes of a string.
 */
public class MDUtil {

    public enum TYPE {
        MD5("MD5");

        private final String algorithm;

        TYPE(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    public static String encode(TYPE type, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(type.algorithm).digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
