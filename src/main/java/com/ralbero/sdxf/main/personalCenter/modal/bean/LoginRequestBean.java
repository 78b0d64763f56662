package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Login request; userPwd is the upper-case MD5 of the password.
 */
public class LoginRequestBean {

    private String loginName;
    private String userPwd;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
