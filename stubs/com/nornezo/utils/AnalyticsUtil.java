// Stand-in for the Wasu VOD SDK (com.nornezo.utils.AnalyticsUtil, key refresh and play reporting): written from this app's callers, not the real library.
package com.nornezo.utils;

import android.content.Context;
import android.util.Log;

/**
 * There is no vendor key or statistics server behind the stand-in: a key refresh finds no key list and
 * only stamps the refresh time (so the keys of WasuSdk stay in use and no refresh is due for two days);
 * play reports go to the log.
 */
public class AnalyticsUtil {

    private static final String TAG = "WasuAnalytics";

    /** Key refresh: leaves "wasu_config"/"skey" as it is and records the time read by ToolUtil.isUpdateKey. */
    public void a(Context context) {
        context.getSharedPreferences("wasu_config", 0).edit().putLong("time", System.currentTimeMillis()).commit();
    }

    /** Reports that content cid / episode vid is played. */
    public void a(Context context, String cid, String vid) {
        Log.i(TAG, "play cid=" + cid + " vid=" + vid);
    }

    /** Reports a signed play url created for episode vid of content name cs. */
    public void a(Context context, String vid, String cs, String url) {
        Log.i(TAG, "url vid=" + vid + " name=" + cs + " url=" + url);
    }
}
