package com.ralbero.sdxf.main.courseCenter.model.bean;

/**
 * 取内容的播放地址
 */
public class ContentUrlQueryReqestBean {

    /**
     * code : 1138
     * siteCode : 1120
     * folderCode : 1149
     * format : Xml
     * <p>
     * code
     * M
     * 内容编码
     * siteCode
     * O
     * 站点编码，空即所有站点
     * folderCode
     * M
     * 栏目编码
     * format
     * M
     * XML/JSON/JSONP
     */

    private String code;
    private String siteCode;
    private String folderCode;
    private String format;

    public void setCode(String code) {
        this.code = code;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setFolderCode(String folderCode) {
        this.folderCode = folderCode;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
