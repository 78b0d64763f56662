/*
 * Builds the signed play address: an encoded address is decoded, the host is mapped to a
 * per-domain id, and an expiry time and an MD5 hash are inserted into the path. The ids are kept
 * as an encoded list in the wasu_config shared preferences, together with the save time that
 * isUpdateKey checks, and WasuSdk supplies an id when no stored entry matches.
 */
package com.nornezo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.nornezo.authcode.AuthCode;
import com.nornezo.authcode.MD5;
import com.nornezo.config.Constants;
import com.nornezo.cores.WasuSdk;
import com.nornezo.vod.WasuVodController;

import java.io.IOException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ToolUtil {
    static final String authcodetoken = "YOUR_VOD_URL_SECRET";
    // 日志输出，当前不输出任何内容
    public static void log(String log){
        if(!StringUtil.isEmpty(log)) {
        }
    }
    /**
     * Uses the same yyyyMMddHHmm pattern that parseDate reads, in the default time zone.
     */
    public static String getDateCompleteStr(long l) {
        SimpleDateFormat sf = new SimpleDateFormat("",Locale.SIMPLIFIED_CHINESE);
        sf.applyPattern("yyyyMMddHHmm");
        return sf.format(l);
    }

    /**
     * Returns null for an empty domain. getUrl passes the MD5 of the host, so stored pairs are
     * matched on that hash.
     */
    public static String getId(Context context, String domain) {
        String sId = null;
        String sIds = getKey(context);
        if (!TextUtils.isEmpty(domain)) {
            if (!TextUtils.isEmpty(sIds)) {
                try {
                    sIds = AuthCode.authCode(sIds, "YOUR_SKEY_SECRET", "DECODE");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(sIds)) {
                    // 格式为 domain,id,domain,id,...
                    String[] sls = sIds.split(",");
                    // An odd field count skips the list; with fields a,x,b,y and domain b, the
                    // loop stops at index 2 and Base64-decodes y.
                    if (sls != null && sls.length % 2 == 0) {
                        for (int i = 0; i < sls.length; i += 2) {
                            if (domain.equals(sls[i])) {
                                i++;
                                sId = new String(Base64.decode(sls[i].getBytes(), Base64.DEFAULT));
                                break;
                            }
                        }
                    }
                }
            }
            // With no stored match, the id is asked from WasuSdk and decoded the same way.
            if (TextUtils.isEmpty(sId)) {
                String authenCode = WasuSdk.getUrlKeyParams(context, domain);
                sId = new String(Base64.decode(authenCode.getBytes(), Base64.DEFAULT));
            }
        }
        return sId;
    }

    public static String getKey(Context context) {
        final String spFile = "wasu_config";
        final String spKey = "skey";
        SharedPreferences sp = context.getSharedPreferences(spFile, 0);
        return sp.getString(spKey, "");
    }

    /**
     * 获取Url地址，isLive=true 时,cid传空
     *
     * @param context
     * @param cid     内容id
     * @param vid     分集id
     * @param name    内容的名称
     * @param url     原生地址
     * @param endTime 截止时间 格式：yyyyMMddHHmm
     * @param vf      视频格式
     * @param isLive  是否是直播
     * @return
     */
    public static String getUrl(Context context, String cid, String vid, String name, String url, String endTime, WasuVodController.VODFORMAT vf, boolean isLive) {
        log("version is " + Constants.SDK_VERSION);
        try {
            /** 新播地址获取 **/
            String originUrl = url;
            // An address without :// is decoded first; an empty result keeps the original.
            url = getUrl(url,isLive);
            if (StringUtil.isEmpty(url))
                url = originUrl;

            // For M3U8 requests, /a/b.mp4 becomes /a/b/playlist.m3u8.
            if (!StringUtil.isEmpty(url) && (vf == WasuVodController.VODFORMAT.M3U8 && url.endsWith(".mp4"))) {
                url = url.substring(0, url.lastIndexOf(".")) + "/playlist.m3u8";
            }
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            /**
             * 获取domain值
             */
            URL url1 = new URL(url);
            String domain = url1.getHost();
            long se;
            String st;
            // The expiry is the end time in epoch seconds as lowercase hex, or the current time
            // when endTime is empty or unparsable; 4096 seconds gives 1000.
            if (!StringUtil.isEmpty(endTime)) {
                Date tmpDate = ToolUtil.parseDate(endTime);
                if (tmpDate == null) {
                    st = Long.toHexString(System.currentTimeMillis() / 1000);
                } else {
                    se = tmpDate.getTime() / 1000;
                    st = Long.toHexString(se);
                }
            } else {
                st = Long.toHexString(System.currentTimeMillis() / 1000);
            }

            String baseUrl = url;
            url = WasuSdk.getPlayUrlParams(context, baseUrl, Constants.USER_AGENT_NAME, st);

            // HostPath is all that follows the host in the unsigned address, port and query
            // included, so for path /a/b.m3u8 the hash covers /a/b.m3u8 rather than the parameters
            // added by getPlayUrlParams.
            int startIndex = baseUrl.indexOf(url1.getHost());
            String HostPath = baseUrl.substring(startIndex + url1.getHost().length());
            String sid = MD5.getMD5(ToolUtil.getId(context, MD5.getMD5(domain)) + st + HostPath);
            // The expiry and hash go right after the authority, so with that expiry host h becomes
            // h/1000/ followed by sid.
            url = url.replace(url1.getAuthority(), url1.getAuthority() + "/" + st + "/" + sid);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (NullPointerException e) {
            e.printStackTrace();
            return "";
        }
        // On a caught exception, this returns an empty string instead of a partly built url.
        return url;
    }

    /**
     * 设置新播鉴权的地址，这里我们做一个解密处理
     * @param originUrl
     * @param isLive 是否为直播
     */
    public static String getUrl(String originUrl, boolean isLive) {
        // Live and vod addresses decode with different keys; a decode failure returns the input
        // unchanged.
        if (!StringUtil.isEmpty(originUrl) && !originUrl.contains("://")) {
            try {
                originUrl = AuthCode.authCode(originUrl, isLive ? "YOUR_LIVE_URL_SECRET" : authcodetoken, "DECODE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return originUrl;
    }

    /**
     * The day count is truncated, so this is true only after two whole days: 36 hours gives 1 and
     * false, 48 gives 2 and true. With no stored time it is true.
     */
    public static boolean isUpdateKey(Context context) {
        final String spFile = "wasu_config";
        final String spKey = "time";
        SharedPreferences sp = context.getSharedPreferences(spFile, 0);
        long t = sp.getLong(spKey, 0);
        Date date = new Date();
        long c = date.getTime();
        long diff = (c - t) / (86400000);
        if (diff > 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns null rather than throwing on a string that does not match yyyyMMddHHmm, which getUrl
     * treats as no end time.
     */
    public static Date parseDate(String time) {
        Date date = null;

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
            date = format.parse(time);// 获取到日期
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * commit writes the key and the current time for isUpdateKey synchronously, in one edit.
     */
    public static void saveKey(Context context, String key) {
        final String spFile = "wasu_config";
        final String spKey = "skey";
        SharedPreferences sp = context.getSharedPreferences(spFile, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(spKey, key);

        Date date = new Date();
        long c = date.getTime();

        editor.putLong("time", c);
        editor.commit();
    }

}
