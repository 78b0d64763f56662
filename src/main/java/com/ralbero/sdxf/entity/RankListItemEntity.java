package com.ralbero.sdxf.entity;

/**
 * One row of a ranking list. rank is the 1-based position as text; me marks the current user.
 */
public class RankListItemEntity {
    private String id;
    private String username;
    private String avatar;
    private String score;
    private String rank;
    private int stars;
    private boolean starClicked;
    private boolean me;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public boolean isStarClicked() {
        return starClicked;
    }

    public void setStarClicked(boolean starClicked) {
        this.starClicked = starClicked;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }
}
