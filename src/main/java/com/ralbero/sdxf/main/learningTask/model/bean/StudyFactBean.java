/*
 * Holds the learning statistics that LearningTaskPresenter fetches and passes unchanged to the
 * view: the counts learned, learning and unLearned, plus credit and length2Time. All of them are
 * ints, so values absent from the response stay 0, and nothing here derives one value from
 * another.
 */
package com.ralbero.sdxf.main.learningTask.model.bean;

public class StudyFactBean {

    private int length2Time;
    private int learned;
    private int learning;
    private int credit;
    private int unLearned;

    public int getLength2Time() {
        return length2Time;
    }

    public void setLength2Time(int length2Time) {
        this.length2Time = length2Time;
    }

    public int getLearned() {
        return learned;
    }

    public void setLearned(int learned) {
        this.learned = learned;
    }

    public int getLearning() {
        return learning;
    }

    public void setLearning(int learning) {
        this.learning = learning;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getUnLearned() {
        return unLearned;
    }

    public void setUnLearned(int unLearned) {
        this.unLearned = unLearned;
    }
}
