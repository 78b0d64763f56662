package com.ralbero.sdxf.main.eBranch.adapter;

/**
 * Branch content search request (PARTY_CONTENT_SEARCH), sent under the key "search".
 */
public class PartyContentSearchRequestBean {

    private String userId;
    private String partyId;
    private String keyWord;
    private int pageIndex;
    private int pageItems;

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

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageItems() {
        return pageItems;
    }

    public void setPageItems(int pageItems) {
        this.pageItems = pageItems;
    }
}
