package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Member update (PARTY_USER_UPDATE); fields left unset are not sent.
 */
public class UserUpdateRequest {

    private int userId;
    private String userName;
    private String email;
    private String mobile;
    /**
     * Integer so that an update that does not set it (avatar or contact change) leaves it out
     * rather than sending 0.
     */
    private Integer job;
    private String garde;
    /**
     * Integer so that a null icon id (no new avatar) is left out of the request.
     */
    private Integer iconId;
    private String partyDate;
    private String partyHouse;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getJob() {
        return job;
    }

    public void setJob(Integer job) {
        this.job = job;
    }

    public String getGarde() {
        return garde;
    }

    public void setGarde(String garde) {
        this.garde = garde;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public String getPartyDate() {
        return partyDate;
    }

    public void setPartyDate(String partyDate) {
        this.partyDate = partyDate;
    }

    public String getPartyHouse() {
        return partyHouse;
    }

    public void setPartyHouse(String partyHouse) {
        this.partyHouse = partyHouse;
    }
}
