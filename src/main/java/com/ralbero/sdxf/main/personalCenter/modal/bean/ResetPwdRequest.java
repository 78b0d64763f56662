package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Password change (USER_UPDATE_PWD); both passwords are upper-case MD5 hashes.
 */
public class ResetPwdRequest {

    private int userId;
    private String userPwd;
    private String newPwd;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
