package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * Request for an exam paper (EXAM_PAPER).
 */
public class ExamPaperRequestBean {

    private String userId;
    private int examId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }
}
