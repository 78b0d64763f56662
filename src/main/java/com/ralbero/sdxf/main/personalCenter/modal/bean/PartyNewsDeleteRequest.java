package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Deletes one news item (PARTY_NEWS_DEL).
 */
public class PartyNewsDeleteRequest extends UserIdRequest {

    private String partyId;
    private int newsId;

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }
}
