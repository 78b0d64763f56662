/*
 * Holds the channel values that WasuVodController appends as src and WS00002, and the user agent
 * name that ToolUtil.getUrl signs with; the fields are not final.
 */
package com.nornezo.config;

public class Constants {
    /**
     * WASU SDK版本
     */
    public static String SDK_VERSION = "4.6.2";

    /**
     * 渠道名称
     */
    public static String CHANNEL_NAME;

    /**
     * 渠道号
     */
    public static String CHANNEL_CODE;

    /**
     * WASU user agent 名称
     */
    public static String USER_AGENT_NAME;

    static {
        CHANNEL_NAME = "zjdj";
        CHANNEL_CODE = "10066";
        USER_AGENT_NAME = "zjdj2";
    }



}
