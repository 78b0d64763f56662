/*
 * Gives static entry points that turn a plain play address into an authenticated one, by passing
 * it to the shared WasuVodController with no content ids, and that start that controller's
 * configuration.
 */
package com.nornezo.authentication;

import android.content.Context;
import android.text.TextUtils;

import com.nornezo.vod.WasuVodController;

public class WasuAuthController {


    /**
     * 鉴权播放url（mp4）
     * @param context 必需参数
     * @param url 必需参数，播放地址
     * @return String
     */
    public static String auth_mp4(Context context, String url) {
        // An empty or null url skips the controller and is returned as is; if create throws, the
        // original url comes back, but an empty string from create is passed back unchanged.
        if (!TextUtils.isEmpty(url)) {
            try {
                url = WasuVodController.getInstance(context).create(url, null, null, null, WasuVodController.VODFORMAT.MP4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }
    /**
     * 鉴权播放url（m3u8）
     * @param context 必需参数
     * @param url 必需参数，播放地址
     * @return String
     */
    public static String auth_m3u8(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                url = WasuVodController.getInstance(context).create(url, null, null, null, WasuVodController.VODFORMAT.M3U8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * WASU SDK 初始化
     *
     * @param context 必需参数
     */
    public static void initConfig(Context context) {
        WasuVodController.getInstance(context).initConfig();
    }

}
