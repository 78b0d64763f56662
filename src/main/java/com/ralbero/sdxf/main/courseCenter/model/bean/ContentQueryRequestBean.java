/*
 * Carries the parameters of a content query as six strings that callers set one by one. The class
 * declares no getters, so code outside it can read these private fields only through reflection.
 */
package com.ralbero.sdxf.main.courseCenter.model.bean;

/**
 * 查询内容
 */
public class ContentQueryRequestBean{

    /**
     * code : 123
     * siteCode : 111
     * folderCode : 1149
     * subCode : Youpath
     * itemsIndex : 1
     * format : xml
     */

    private String code;
    private String siteCode;
    private String folderCode;
    private String subCode;
    /**
     * itemsIndex is kept as a string like the other fields, so callers must turn a page number
     * into text before setting it.
     */
    private String itemsIndex;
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

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public void setItemsIndex(String itemsIndex) {
        this.itemsIndex = itemsIndex;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
