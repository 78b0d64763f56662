package com.ralbero.sdxf.main.courseCenter.model.bean;

/**
 * Request for the hot contents of a site (CONTENT_HOT); paging values are sent as strings.
 */
public class ContentHotRequestBean {

    private String siteCode;
    private String pageIndex;
    private String pageItems;

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageItems() {
        return pageItems;
    }

    public void setPageItems(String pageItems) {
        this.pageItems = pageItems;
    }
}
