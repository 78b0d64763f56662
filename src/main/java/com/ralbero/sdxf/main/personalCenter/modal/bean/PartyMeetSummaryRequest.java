/*
 * Request data that adds partyId, meetId and summary to the fields inherited from UserIdRequest;
 * the setters only store their values.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean;

public class PartyMeetSummaryRequest extends UserIdRequest {
    private String partyId;
    /**
     * An int, so it reads as 0 when never set.
     */
    private int meetId;
    private String summary;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
