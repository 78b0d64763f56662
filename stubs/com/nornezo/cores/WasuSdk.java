// Stand-in for the Wasu VOD SDK (com.nornezo.cores.WasuSdk, play-url key and parameters): written from this app's callers, not the real library.
package com.nornezo.cores;

import android.content.Context;
import android.util.Base64;

import com.nornezo.authcode.MD5;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

/**
 * The stand-in has no vendor key store: the key of a domain is derived from the app's package name and the
 * domain (ToolUtil passes MD5(host)), and the play-url parameters are the user-agent name, the expiry and a
 * digest of both with the url. Signed urls keep their host and path, so they reach the same server file.
 */
public class WasuSdk {

    /** Nothing to load in the stand-in (no native part, no bundled keys). */
    public static void init() {
    }

    /** Key of a domain, Base64 encoded as ToolUtil.getId expects; null if no digest is available. */
    public static String getUrlKeyParams(Context context, String domain) {
        try {
            String id = MD5.getMD5(context.getPackageName() + "/" + domain);
            return Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * url with the play parameters added as a query ("?" or "&" after what is there), so callers can
     * append further "&name=value" pairs. st is the expiry in epoch seconds, hex.
     */
    public static String getPlayUrlParams(Context context, String url, String userAgent, String st)
            throws NoSuchAlgorithmException {
        String k = MD5.getMD5(userAgent + st + url);
        return url + (url.contains("?") ? "&" : "?") + "ua=" + userAgent + "&t=" + st + "&k=" + k;
    }
}
