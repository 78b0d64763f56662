/*
 * Encrypts or decrypts a string with a shared key into a reversible token. Encoding hex-escapes
 * CJK characters and prefixes the text with a 16-character MD5 check value. It then XORs the
 * result with a keystream from a 128-entry permutation seeded by the key and a four-character
 * salt, and emits the salt followed by Base64. Decoding reverses these steps and returns the empty
 * string when the check value fails or the first ten characters hold a non-zero time that has
 * already passed.
 */
package com.nornezo.authcode;

import java.util.Formatter;

public class AuthCode {
    /** 密匙 */
    public static final String KEY = "YOUR_AUTH_KEY";
    public static final String LIVE_KEY = "";
    public static final String SAFE_KEY = "";
    // 加密动作
    public static final String OPERATION_ENCODE_NAME = "ENCODE";
    // 解密动作
    public static final String OPERATION_DECODE_NAME = "DECODE";
    // 密匙过期时间，为0表示不过期，单位秒
    public static int EXPIRE_TIME = 315360000;

    /**
     * 去掉字符串中的回车与换行符号
     */
    private static String removeLineBreaks(String source) {
        // Copies every character except LF (10) and CR (13), so Base64 wrapped over several lines
        // becomes one line, for example "QU", a line feed, then "JD" becomes "QUJD".
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if ((c != 10) && (c != 13)) {
                str.append(source.subSequence(i, i + 1));
            }
        }
        return new String(str);
    }

    /** 授权算法 */
    public static String authCode(String string, String key, String operation) throws java.security.NoSuchAlgorithmException, java.io.IOException {
        // Escaping runs before anything else, so an encoded payload, and whatever decode later
        // returns, contains the hex escapes rather than the original characters.
        String sourceStr = escapeHanToHex(string);
        int expiry = EXPIRE_TIME;

        key = MD5.getMD5(key == "" ? "12345678" : key);
        // keya is mixed into the keystream key, while keyb only salts the MD5 check value.
        String keya = MD5.getMD5(key.substring(0, 16));
        String keyb = MD5.getMD5(key.substring(16, 32));

        // operation is compared by reference, so only the OPERATION_DECODE_NAME constant itself,
        // or an identical interned literal, selects decoding; any other value encodes. When
        // encoding, keyc is a fresh salt taken from index 28 of the MD5 of the current Unix
        // second. When decoding, keyc is read back as the token's first four characters.
        String keyc = operation == AuthCode.OPERATION_DECODE_NAME ? sourceStr
                .substring(0, 4) : MD5.getMD5(
                Long.toString(System.currentTimeMillis() / 1000))
                .substring(28);
        // Because cryptkey depends on the salt, the same text encrypted in different seconds
        // produces different tokens.
        String cryptkey = keya + MD5.getMD5(keya + keyc);
        int key_length = cryptkey.length();

        // Base64.decode returns null on malformed input, and building a String from null throws
        // instead of returning "".
        String strs = operation == AuthCode.OPERATION_DECODE_NAME ? new String(
                Base64.decode(sourceStr.substring(4))) : new StringBuilder()
                .append(
                        new Formatter().format(
                                "",
                                Integer.valueOf(expiry > 0 ? expiry
                                        + (int) (System.currentTimeMillis() / 1000)
                                        : 0))).append("")
                .append(MD5.getMD5(sourceStr + keyb).substring(0, 16))
                .append(sourceStr).toString();

        int string_length = strs.length();

        int[] box = new int[128];
        int[] rndkey = new int[128];
        byte[] kys = cryptkey.getBytes();

        // The key schedule starts box as the identity permutation 0 to 127 and shuffles it with
        // the repeating cryptkey bytes, so the permutation depends only on cryptkey.
        for (int i = 0; i < 128; i++) {
            box[i] = i;
            rndkey[i] = kys[(i % key_length)] & 0xFF;
        }

        int j = 0;
        for (int i = 0; i < 128; i++) {
            j = (j + box[i] + rndkey[i]) % 128;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }

        byte[] strs_bytes = strs.getBytes();
        byte[] result = new byte[string_length];

        int a = 0;
        j = 0;
        // Each step swaps two box entries and XORs one byte with a box value of at most 127. Only
        // the low seven bits of each byte change, and running the same keystream over the result
        // restores the input.
        for (int i = 0; i < string_length; i++) {
            a = (a + 1) % 128;
            j = (j + box[a]) % 128;
            int tmp = box[a];
            box[a] = box[j];
            box[j] = tmp;

            // 从密钥簿得出密钥进行异或
            result[i] = (byte) ((strs_bytes[i] & 0xFF) ^ box[(box[a] + box[j]) % 128]);
        }

        if (operation == AuthCode.OPERATION_DECODE_NAME) {

            String resultStr = new String(result);
            // Characters 0 to 9 must parse as a number and the text must be at least 26 characters
            // long; otherwise parseLong or substring throws.
            if (((Long.parseLong(resultStr.substring(0, 10)) != 0) && (Long
                    .parseLong(resultStr.substring(0, 10))
                    - (int) (System.currentTimeMillis() / 1000) <= 0))
                    || (!resultStr.substring(10, 26).equals(
                    MD5.getMD5(resultStr.substring(26) + keyb).substring(0, 16)))) {
                return "";
            } else {
                return resultStr.substring(26);
            }
        } else {
            // Decode strips exactly this four-character salt before Base64-decoding the rest.
            return keyc + removeLineBreaks(Base64.encode(result));
        }
    }

    /** 把中文字符转换为16进制数 */
    private static String escapeHanToHex(String hanCode) {
        String hexCode = "";
        for (int i = 0; i < hanCode.length(); i++) {
            char c = hanCode.charAt(i);
            // Characters from 19968 upward are replaced by their lowercase hex code, for example
            // U+4E2D becomes "4e2d". Nothing in this class reverses the escape.
            if ((c >= 19968) && (c <= 171941)) {
                // 中文范围
                hexCode += "" + Integer.toHexString(c);
            } else {
                hexCode += hanCode.charAt(i);
            }
        }
        return hexCode;
    }
}
