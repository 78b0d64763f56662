package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * News list request with an optional keyword (PARTY_NEWS_LIST).
 */
public class PartyNewsListRequest extends UserIdPageRequest {

    private String partyId;
    private int newsType;
    private String keyword;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
