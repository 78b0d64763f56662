package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Accepts or rejects a member (PARTY_USER_AUDIT); auditUserId is the member checked.
 */
public class PartyMemberCheckRequest extends UserIdRequest {

    private int auditUserId;
    private int status;

    public int getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(int auditUserId) {
        this.auditUserId = auditUserId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
