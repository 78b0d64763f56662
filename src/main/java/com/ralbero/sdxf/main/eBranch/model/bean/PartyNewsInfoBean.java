/*
 * Carries one branch news or notice entry: an icon id and icon URL, the entry id, its title and
 * body, and its publish time. It holds only get/set pairs, with no checks or conversion.
 */
package com.ralbero.sdxf.main.eBranch.model.bean;

public class PartyNewsInfoBean {

    /**
     "icorId": 图标编号,
     "icorUrl": 图标地址,
     "newsId": 通知编号,
     "title": 标题,
     "content": 内容,
     "publishTime": 发布时间
     */

    private int icorId;

    private String icorUrl;

    private int newsId;

    private String title;

    private String content;

    /**
     * Kept as the string the server sends. Nothing here parses it, so formatting or sorting by
     * time is left to the caller.
     */
    private String publishTime;

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getIcorId() {
        return icorId;
    }

    public void setIcorId(int icorId) {
        this.icorId = icorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcorUrl() {
        return icorUrl;
    }

    public void setIcorUrl(String icorUrl) {
        this.icorUrl = icorUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
