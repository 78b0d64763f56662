package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * One row of the download lists, built from a download task; sizes are in bytes, time in
 * milliseconds. Compared by identity, so a row stays selected while its values change.
 */
public class CacheBean {

    private String title;
    private String imageUrl;
    private String speed;
    private long time;
    private long completeSize;
    private long totalSize;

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

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCompleteSize() {
        return completeSize;
    }

    public void setCompleteSize(long completeSize) {
        this.completeSize = completeSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
