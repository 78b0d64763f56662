package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * New branch notice (PARTY_MSG_ADD).
 */
public class NoticeAddRequest extends UserIdRequest {

    private String partyId;
    private String title;
    private String subject;
    private String publishTime;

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

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
