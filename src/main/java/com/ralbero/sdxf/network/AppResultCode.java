/*
 * Holds the custom code that the network callbacks treat as an invalid token.
 */
package com.ralbero.sdxf.network;

/**
 * 类描述：自定义错误码
 *
 */

public class AppResultCode {

    public static final int TOKEN_INVALID = 503;
}
