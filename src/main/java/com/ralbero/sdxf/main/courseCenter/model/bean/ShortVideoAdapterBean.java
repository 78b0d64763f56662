package com.ralbero.sdxf.main.courseCenter.model.bean;

/**
 * Row of the short-video recommendation list, filled by CourseVideoActivity from several
 * source beans; not parsed from JSON.
 */
public class ShortVideoAdapterBean {

    private String code;
    private String type;
    private String title;
    private int count;
    private String source;
    private String publishTime;
    private String properImageUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getProperImageUrl() {
        return properImageUrl;
    }

    public void setProperImageUrl(String properImageUrl) {
        this.properImageUrl = properImageUrl;
    }
}
