package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * The user's answer to one question; answer holds the picked letters, e.g. "A,C".
 */
public class UserChooseAnswerBean {

    private String detailId;
    private String answer;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
