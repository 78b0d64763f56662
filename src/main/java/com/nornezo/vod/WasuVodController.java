/*
 * Keeps one process-wide controller that turns a raw address into a signed play url through
 * ToolUtil.getUrl and then appends channel and content parameters. The vod create overloads
 * default to MP4 and no end time, and createLive uses the live key and M3U8. initConfig starts the
 * SDK and, when the stored key is old, calls the analytics helper.
 */
package com.nornezo.vod;

import android.content.Context;
import android.text.TextUtils;

import com.nornezo.config.Constants;
import com.nornezo.cores.WasuSdk;
import com.nornezo.utils.AnalyticsUtil;
import com.nornezo.utils.StringUtil;
import com.nornezo.utils.ToolUtil;

public class WasuVodController {

    AnalyticsUtil analyticsUtil;
    Context context;
    static WasuVodController instance;

    public WasuVodController(Context context) {
        this.context = context;
        analyticsUtil = new AnalyticsUtil();
    }
    /**
     * Only the context from the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static synchronized WasuVodController getInstance(Context context){
        if(instance==null){
            instance = new WasuVodController(context);
        }
        return instance;
    }

    public void analytics(String cid , String vid){
        try{
            analyticsUtil.a(context , cid , vid);
        }catch(Exception e){
        }
    }

    public enum VODFORMAT{
        MP4,M3U8
    }
  

    public String create(String url ,String cid, String vid,String cs){
        return create(url , cid , vid , cs , null , VODFORMAT.MP4);
    }

    public String create(String url ,String cid, String vid,String cs , VODFORMAT vf){
        return create(url , cid  , vid , cs , null , vf);
    }

    public String create(String url , String cid, String vid,String cs,String endTime){
        return  create(url , cid , vid , cs , endTime , VODFORMAT.MP4);
    }

    /**
     * Null or empty ids become empty strings, so with cid and vid empty the tail is
     * &src=zjdj&cid=&vid=&WS00002=10066&em=3. cs is passed to ToolUtil.getUrl as the name
     * argument, and an empty result from signing is returned without parameters or analytics.
     */
    public String create(String url , String cid, String vid ,String cs  , String endTime , VODFORMAT vf) {

        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (StringUtil.isEmpty(cid)) {
            cid = "";
        }
        if (StringUtil.isEmpty(vid)) {
            vid = "";
        }
        if (StringUtil.isEmpty(cs)) {
            cs = "";

        }
        url = ToolUtil.getUrl(context, cid, vid, cs, url, endTime,vf,false);
        if (url != null && url.length() > 0) {
            url += "&src=" + Constants.CHANNEL_NAME;
            url += "&cid=" + cid;
            url += "&vid=" + vid;
            url += "&WS00002=" + Constants.CHANNEL_CODE;
            url += "&em=3";
            analyticsUtil.a(context, vid, cs, url);
        }
        return url;
    }

    /**
     * The live id is passed in the vid slot with an empty cid and is appended as vid, and no cid
     * parameter is added.
     */
    public String createLive(String url , String cid, String cs , String endTime ) {

        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (StringUtil.isEmpty(cid)) {
            cid = "";
        }
        if (StringUtil.isEmpty(cs)) {
            cs = "";

        }
        url = ToolUtil.getUrl(context, "", cid, cs, url, endTime,VODFORMAT.M3U8,true);
        if (url != null && url.length() > 0) {
            url += "&src=" + Constants.CHANNEL_NAME;
            url += "&vid=" + cid;
            url += "&WS00002=" + Constants.CHANNEL_CODE;
            url += "&em=3";
            analyticsUtil.a(context, cid, cs, url);
        }
        return url;

    }


    public void initConfig(){
        WasuSdk.init();
        if(ToolUtil.isUpdateKey(context)){
            analyticsUtil.a(context);
        }
    }

}
