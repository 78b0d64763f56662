package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Request naming one user; base of the other user requests.
 */
public class UserIdRequest {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
