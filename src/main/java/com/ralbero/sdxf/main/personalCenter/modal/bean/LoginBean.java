package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * The logged-in user (USER_LOGIN). LoginModal stores it in SharedPreferences as Gson JSON, so
 * the field names are also the stored keys. isAdmin above 0 opens branch administration.
 */
public class LoginBean {

    private int userId;
    private String partyId;
    private int isAdmin;
    private String userName;
    private String iconUrl;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
