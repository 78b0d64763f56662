package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * Request for one study task (STUDY_INFO).
 */
public class StudyInfoRequestBean {

    private String userId;
    private int taskId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
