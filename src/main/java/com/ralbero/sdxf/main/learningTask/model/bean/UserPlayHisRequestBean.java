package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * Play history request (USER_PLAY_HISTORY) as LearningTaskModel builds it.
 */
public class UserPlayHisRequestBean {

    private String userId;
    private String pageIndex;
    private String pageItems;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
