package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * Request for the user's study figures (STUDY_FACT).
 */
public class StudyFactRequestBean {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
