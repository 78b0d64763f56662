package com.ralbero.sdxf.main.eBranch.model.bean;

/**
 * Request for one news item (PARTY_NEWS_INFO).
 */
public class PartyNewsInfoRequestBean {

    private String userId;
    private String partyId;
    private String newsId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
