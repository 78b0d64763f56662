/*
 * Holds one ranking result: ranking, score and level as ints, plus two RankPerson references named
 * up and down. No value is validated, and both RankPerson fields stay null until their setters
 * run, so code that reads them must allow for null.
 */
package com.ralbero.sdxf.entity;

public class LearnRankEntity {
    private int ranking;
    private int score;
    private RankPerson downRankPerson;
    private RankPerson upRankPerson;
    private int level;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public RankPerson getDownRankPerson() {
        return downRankPerson;
    }

    public void setDownRankPerson(RankPerson downRankPerson) {
        this.downRankPerson = downRankPerson;
    }

    public RankPerson getUpRankPerson() {
        return upRankPerson;
    }

    public void setUpRankPerson(RankPerson upRankPerson) {
        this.upRankPerson = upRankPerson;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
