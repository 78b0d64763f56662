package com.ralbero.sdxf.main.eBranch.model.bean;

import java.util.List;

/**
 * One page of meetings (PARTY_MEET_LIST); items is the total count.
 */
public class PartyMeetListBean {

    private int items;
    private List<MeetBean> meet;

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public List<MeetBean> getMeet() {
        return meet;
    }

    public void setMeet(List<MeetBean> meet) {
        this.meet = meet;
    }

    /**
     * One meeting; status and sign are string codes such as "0", "1" and "2".
     */
    public static class MeetBean {

        private int meetId;
        private String title;
        private String subject;
        private String address;
        private String startDate;
        private String endDate;
        private String status;
        private String sign;

        public int getMeetId() {
            return meetId;
        }

        public void setMeetId(int meetId) {
            this.meetId = meetId;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
