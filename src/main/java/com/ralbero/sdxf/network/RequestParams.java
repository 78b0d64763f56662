/*
 * Holds request constants: a server base address, the key names for version and SI, and numeric id
 * strings grouped under the Chinese section comments, plus the nested FirsetTipCode set. All of
 * them are public static final strings with no behavior.
 */
package com.ralbero.sdxf.network;

public class RequestParams {

    /*****参数*****/
    public static final String HTTP_URL = "http://203.0.113.10";

    /**
     * URL is HTTP_URL with a trailing slash, so a relative path can be appended directly.
     */
    public static final String URL =  HTTP_URL+"/";

    /**
     * BasicParamsInject uses this as the body key paired with the value 1.0.
     */
    public static final String version = "version";

    public static final String SI = "command";
    /*****Tab*****/
    public static final String SITECODE = "1120";
    //碎片id
    public static final String COURSE_RESOURCE = "1149";
    //月岸推荐
    public static final String COURSE_MONTH = "1159";

    public static final String COURSE_RECOMMEND ="1204";
    //电影
    public static final String COURSE_MOIVE_RESOURCE = "1174";
    //电视
    public static final String COURSE_TV_RESOURCE = "1177";
    //远程学习电影
    public static final String DISTANT_EDUCATION_MOIVE = "1175";
    //远程学习电视
    public static final String DISTANT_EDUCATION_TV = "1176";

    /*****首页tab*****/
    public static final String HOME_RECOMMEND = "1121";
    public static final String HOME_CHANNEL = "1132";
    public static final String FEATURES_SELECTED = "1160";
    public static final String FEATURES_EDU = "1161";
    public static final String HOT_PONEER = "1133";
    public static final String POLICY = "1207";

    /*****首页banner*****/
    public static final String HOME_BANNER = "1122";
    public static final String HOME_FUNCTION_RECOMMEND = "1184";
    /*****学习之星*****/
    public static final String STUDY_STAR = "1205";


    /**
     * Nested static holder, so its ids are referenced as RequestParams.FirsetTipCode followed by
     * the field name.
     */
    public static class FirsetTipCode {
        public static final String DANYUANXUEXI = "1185";
        public static final String XUEYONGZHIXIN ="1206";
        public static final String EZHIBU = "1186";
        public static final String ZHUTIJIAOYU = "1187";
        public static final String ZHENGCEWUSHI = "1189";
        public static final String ZHISHICESHI = "1188";
        public static final String ZAIXIANDIAOCHA = "1191";
    }

}
