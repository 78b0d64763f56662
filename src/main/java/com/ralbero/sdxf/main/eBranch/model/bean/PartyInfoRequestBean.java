package com.ralbero.sdxf.main.eBranch.model.bean;

/**
 * Request for the branch of a user (PARTY_INFO).
 */
public class PartyInfoRequestBean {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
