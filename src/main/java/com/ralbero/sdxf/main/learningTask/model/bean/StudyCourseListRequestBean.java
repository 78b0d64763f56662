package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * Course list request (STUDY_COURSE_LIST).
 */
public class StudyCourseListRequestBean {

    private String userId;
    private int pageIndex;
    private String pageItems;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageItems() {
        return pageItems;
    }

    public void setPageItems(String pageItems) {
        this.pageItems = pageItems;
    }
}
