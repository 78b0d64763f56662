package com.ralbero.sdxf.main.eBranch.model.bean;

/**
 * Request for one meeting (PARTY_MEET_INFO).
 */
public class PartyMeetInfoRequestBean {

    private String userId;
    private String partyId;
    private String meetId;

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

    public String getMeetId() {
        return meetId;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }
}
