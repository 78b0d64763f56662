package com.ralbero.sdxf.entity;

/**
 * One video (or article) row of a content list: title, cover image, code for the player,
 * study count, duration, watch count, type, sort index and like count.
 */
public class VideoDirectoryItemEntity {
    private String title;
    private String imageUrl;
    private String code;
    private String studynum;
    private String duration;
    private String watchNumber;
    private int type;
    private int sortIdx;
    private int like;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStudynum() {
        return studynum;
    }

    public void setStudynum(String studynum) {
        this.studynum = studynum;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(String watchNumber) {
        this.watchNumber = watchNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortIdx() {
        return sortIdx;
    }

    public void setSortIdx(int sortIdx) {
        this.sortIdx = sortIdx;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
