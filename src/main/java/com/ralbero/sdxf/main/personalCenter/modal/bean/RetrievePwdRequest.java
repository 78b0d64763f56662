package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Forgotten password (USER_FORGET_PWD).
 */
public class RetrievePwdRequest {

    private String loginName;
    private String email;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
