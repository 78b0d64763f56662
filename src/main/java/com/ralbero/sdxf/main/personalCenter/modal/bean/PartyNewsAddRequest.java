package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * New branch news item (PARTY_NEWS_ADD); newsType is a NewsTypeEnum code.
 */
public class PartyNewsAddRequest extends UserIdRequest {

    private String partyId;
    private int newsType;
    private String title;
    private String content;
    private int iconId;
    private String publishTime;

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
