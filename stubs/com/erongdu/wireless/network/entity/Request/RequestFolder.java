// Stand-in for com.erongdu.wireless (network: folder query request): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Folder/content query: {"code","siteCode","pageIndex","pageItems"}, all strings.
 */
public class RequestFolder {
    private String code;
    private String siteCode;
    private String pageIndex;
    private String pageItems;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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
