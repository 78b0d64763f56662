package com.ralbero.sdxf.main.learningTask.model.bean;

/**
 * One answer option on screen: its letter, text, whether the user picked it and whether it is
 * marked wrong. Built locally by TestPaperAdapter.
 */
public class AnswerBean {

    private String detailId;
    private String answerLabel;
    private String answerContent;
    private boolean check;
    private boolean worng;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getAnswerLabel() {
        return answerLabel;
    }

    public void setAnswerLabel(String answerLabel) {
        this.answerLabel = answerLabel;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isWorng() {
        return worng;
    }

    public void setWorng(boolean worng) {
        this.worng = worng;
    }
}
