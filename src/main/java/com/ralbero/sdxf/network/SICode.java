/*
 * Gathers command names as public string constants under Chinese section headings, with no state
 * or methods. Each value is spelled exactly like its field name, so the field name shows the exact
 * string in use.
 */
package com.ralbero.sdxf.network;

public class SICode {

    /*****首页 模块*****/
    public static final String FOLDER_QUERY ="FOLDER_QUERY";
    /**
     * These are case-sensitive strings, so any equals or switch comparison against them must match
     * this exact spelling.
     */
    public static final String CONTENT_QUERY = "CONTENT_QUERY";
    public static final String RELATIVE_CONTENT_QUERY ="RELATIVE_CONTENT_QUERY";
    public static final String RELATIVE_FOLDER_QUERY = "RELATIVE_FOLDER_QUERY";
    public static final String CONTENT_URL_QUERY = "CONTENT_URL_QUERY";
    public static final String CONTENT_SEARCH = "CONTENT_SEARCH";
    public static final String CONTENT_HOT = "CONTENT_HOT";
    public static final String TOPICS_CONTENT_QUERY = "TOPICS_CONTENT_QUERY";
    /*****微课*****/
    public static final String STUDY_LIST = "STUDY_LIST";
    public static final String STUDY_INFO = "STUDY_INFO";
    public static final String STUDY_COURSE_LIST = "STUDY_COURSE_LIST";
    public static final String STUDY_FACT = "STUDY_FACT";
    /*****党建*****/
    public static final String PARTY_INFO = "PARTY_INFO";
    /**
     * The PARTY_ constants give list, info, add, delete and update forms for several subjects, and
     * each one is a distinct string.
     */
    public static final String PARTY_INFO_UPDATE = "PARTY_INFO_UPDATE";
    public static final String PARTY_MEMBER = "PARTY_MEMBER";
    public static final String PARTY_REPORT = "PARTY_REPORT";
    public static final String PARTY_MEET_LIST = "PARTY_MEET_LIST";
    public static final String PARTY_MEET_INFO = "PARTY_MEET_INFO";
    public static final String PARTY_MEET_SUMUP = "PARTY_MEET_SUMUP";
    public static final String PARTY_MEET_SIGN = "PARTY_MEET_SIGN";
    public static final String PARTY_NEWS_LIST = "PARTY_NEWS_LIST";
    public static final String PARTY_NEWS_INFO = "PARTY_NEWS_INFO";
    public static final String PARTY_NEWS_ADD = "PARTY_NEWS_ADD";
    public static final String PARTY_NEWS_DEL = "PARTY_NEWS_DEL";
    /**
     * These meet entries sit after the news constants rather than beside the other meet entries;
     * declaration order has no effect on the values.
     */
    public static final String PARTY_MEET_UPDATE = "PARTY_MEET_UPDATE";
    public static final String PARTY_MEET_ADD = "PARTY_MEET_ADD";
    public static final String PARTY_MEET_DEL = "PARTY_MEET_DEL";
    public static final String PARTY_USER_UPDATE = "PARTY_USER_UPDATE";
    public static final String PARTY_USER_DEL = "PARTY_USER_DEL";
    public static final String PARTY_USER_AUDIT = "PARTY_USER_AUDIT";
    public static final String PARTY_MSG_ADD = "PARTY_MSG_ADD";
    public static final String PARTY_MSG_DEL = "PARTY_MSG_DEL";
    public static final String PARTY_CONTENT_SEARCH = "PARTY_CONTENT_SEARCH";
    /*****考试*****/
    public static final String EXAM_LIST = "EXAM_LIST";
    public static final String EXAM_PAPER = "EXAM_PAPER";
    public static final String EXAM_CHECK = "EXAM_CHECK";
    /*****个人中心*****/
    public static final String USER_LOGIN = "USER_LOGIN";
    /**
     * The USER_ names are kept exactly as spelled, since changing one letter of a value changes
     * the string itself.
     */
    public static final String USER_INFO = "USER_INFO";
    public static final String USER_UPDATE_PWD = "USER_UPDATE_PWD";
    public static final String USER_MSG_LIST = "USER_MSG_LIST";
    public static final String USER_MSG = "USER_MSG";
    public static final String USER_PLAY_HISTORY = "USER_PLAY_HISTORY";
    public static final String USER_PLAY_DUATION = "USER_PLAY_DUATION";
    public static final String USER_PLAY_RECORD = "USER_PLAY_RECORD";
    public static final String USER_FORGET_PWD = "USER_FORGET_PWD";
    public static final String USER_CONTENT_FAVOR = "USER_CONTENT_FAVOR";
    public static final String USER_CONTENT_FAVOR_LIST = "USER_CONTENT_FAVOR_LIST";
    public static final String USER_CONTENT_ISFAVOR = "USER_CONTENT_ISFAVOR";
}
