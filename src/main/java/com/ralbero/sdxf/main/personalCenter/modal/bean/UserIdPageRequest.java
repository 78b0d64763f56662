/*
 * Request data adding pageIndex and pageItems to the fields of UserIdRequest. Both are ints that
 * default to 0 and are not range-checked here.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean;

public class UserIdPageRequest extends UserIdRequest {
    private  int  pageIndex;
    private  int pageItems;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageItems() {
        return pageItems;
    }

    public void setPageItems(int pageItems) {
        this.pageItems = pageItems;
    }
}
