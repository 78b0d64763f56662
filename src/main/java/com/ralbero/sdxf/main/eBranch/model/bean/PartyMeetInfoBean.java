package com.ralbero.sdxf.main.eBranch.model.bean;

import java.util.List;

/**
 * Details of one meeting (PARTY_MEET_INFO); status is a string code, the counts are ints.
 */
public class PartyMeetInfoBean {

    private String title;
    private String subject;
    private String address;
    private String startDate;
    private String endDate;
    private String status;
    private String creator;
    private String partyName;
    private String summary;
    private int comeItems;
    private int leaveItems;
    private int absenceItems;
    private MeetOrdersBean meetOrders;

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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getComeItems() {
        return comeItems;
    }

    public void setComeItems(int comeItems) {
        this.comeItems = comeItems;
    }

    public int getLeaveItems() {
        return leaveItems;
    }

    public void setLeaveItems(int leaveItems) {
        this.leaveItems = leaveItems;
    }

    public int getAbsenceItems() {
        return absenceItems;
    }

    public void setAbsenceItems(int absenceItems) {
        this.absenceItems = absenceItems;
    }

    public MeetOrdersBean getMeetOrders() {
        return meetOrders;
    }

    public void setMeetOrders(MeetOrdersBean meetOrders) {
        this.meetOrders = meetOrders;
    }

    public static class MeetOrdersBean {

        private List<MeetOrderBean> meetOrder;

        public List<MeetOrderBean> getMeetOrder() {
            return meetOrder;
        }

        public void setMeetOrder(List<MeetOrderBean> meetOrder) {
            this.meetOrder = meetOrder;
        }

        /**
         * One attendee; status 0 not signed in, 1 signed in, 2 on leave.
         */
        public static class MeetOrderBean {

            private String userId;
            private String userIcon;
            private int status;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
