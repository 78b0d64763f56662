package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Deletes one meeting (PARTY_MEET_DEL).
 */
public class PartyMeetDeleteRequest extends UserIdRequest {

    private String partyId;
    private int meetId;

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public int getMeetId() {
        return meetId;
    }

    public void setMeetId(int meetId) {
        this.meetId = meetId;
    }
}
