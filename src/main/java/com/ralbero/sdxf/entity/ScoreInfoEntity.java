package com.ralbero.sdxf.entity;

/**
 * One score change: reason, score and time (ms).
 */
public class ScoreInfoEntity {
    private String reason;
    private String score;
    private long createTs;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }
}
