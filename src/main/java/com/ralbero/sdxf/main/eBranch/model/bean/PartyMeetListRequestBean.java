/*
 * Holds the query for a paged meeting list: who asks, which branch, the meeting type, the page to
 * fetch, the page size and a status filter. It has no logic of its own; callers fill it through
 * the setters, and the getters read the values back.
 */
package com.ralbero.sdxf.main.eBranch.model.bean;

public class PartyMeetListRequestBean {

    /**
     * userId:用户编号
     * partyId:支部编号
     * meetType:会议类型
     * pageIndex:页码
     * pageItems:页面记录数
     * status:会议状态
     */

    private String userId;

    /**
     * Any name-based mapping of this bean sees this key as paryId, so renaming the field or its
     * accessors changes that key.
     */
    private String paryId;

    private int meetType;

    private int pageIndex;

    private int pageItems;

    private String status;//会议状态

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getParyId() {
        return paryId;
    }

    public void setParyId(String paryId) {
        this.paryId = paryId;
    }

    public int getMeetType() {
        return meetType;
    }

    public void setMeetType(int meetType) {
        this.meetType = meetType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageItems() {
        return pageItems;
    }

    public void setPageItems(int pageItems) {
        this.pageItems = pageItems;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
