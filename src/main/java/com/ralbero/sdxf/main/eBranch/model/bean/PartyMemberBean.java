package com.ralbero.sdxf.main.eBranch.model.bean;

import java.util.List;

/**
 * One page of branch members (PARTY_MEMBER); items is the total count.
 */
public class PartyMemberBean {

    private int items;
    private List<MemberBean> member;

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public void setMember(List<MemberBean> member) {
        this.member = member;
    }

    /**
     * One member. job holds the position code as a string; partyHouse is a comma-separated list.
     */
    public static class MemberBean {

        private int userId;
        private String userName;
        private String iconUrl;
        private String job;
        private String garde;
        private String partyHouse;
        private int policital;
        private int status;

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

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getGarde() {
            return garde;
        }

        public void setGarde(String garde) {
            this.garde = garde;
        }

        public String getPartyHouse() {
            return partyHouse;
        }

        public void setPartyHouse(String partyHouse) {
            this.partyHouse = partyHouse;
        }

        public int getPolicital() {
            return policital;
        }

        public void setPolicital(int policital) {
            this.policital = policital;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
