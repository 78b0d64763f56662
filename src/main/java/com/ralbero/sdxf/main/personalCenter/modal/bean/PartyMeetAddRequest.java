package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * New meeting (PARTY_MEET_ADD); meetType is a MeetTypeEnum code as text.
 */
public class PartyMeetAddRequest extends UserIdRequest {

    private String partyId;
    private String title;
    private String subject;
    private String address;
    private String startDate;
    private String endDate;
    private String meetType;

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMeetType() {
        return meetType;
    }

    public void setMeetType(String meetType) {
        this.meetType = meetType;
    }
}
