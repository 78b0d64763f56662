/*
 * Reuses every field of PartyMeetAddRequest and adds meetId, which stays 0 unless set.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean;

public class PartyMeetUpdateRequest extends PartyMeetAddRequest {
    private int meetId;

    public int getMeetId() {
        return meetId;
    }

    public void setMeetId(int meetId) {
        this.meetId = meetId;
    }
}
