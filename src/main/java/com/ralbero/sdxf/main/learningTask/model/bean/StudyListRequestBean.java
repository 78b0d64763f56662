package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * Study task list request (STUDY_LIST), also used for EXAM_LIST; status is left unset for all.
 */
public class StudyListRequestBean {

    private String userId;
    private String status;
    private int pageIndex;
    private String pageItems;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
