package com.ralbero.sdxf.main.eBranch.model.bean;

/**
 * Join, sign-in or leave for a meeting (PARTY_MEET_SIGN); result carries the leave reason.
 */
public class PartyMeetSignRequestBean {

    private String userId;
    private String partyId;
    private String meetId;
    private String status;
    private String result;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
