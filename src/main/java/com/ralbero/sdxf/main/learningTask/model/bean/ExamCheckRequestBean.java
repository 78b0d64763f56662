package com.ralbero.sdxf.main.learningTask.model.bean;

import java.util.List;

/**
 * Answers sent for grading (EXAM_CHECK).
 */
public class ExamCheckRequestBean {

    private String userId;
    private int examId;
    private List<UserChooseAnswerBean> detail;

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

    public List<UserChooseAnswerBean> getDetail() {
        return detail;
    }

    public void setDetail(List<UserChooseAnswerBean> detail) {
        this.detail = detail;
    }
}
