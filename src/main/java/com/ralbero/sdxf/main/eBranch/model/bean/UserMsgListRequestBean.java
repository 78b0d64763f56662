package com.ralbero.sdxf.main.eBranch.model.bean;

/**
 * Message list request (USER_MSG_LIST); msgType may list several types, e.g. "4,5,6".
 */
public class UserMsgListRequestBean {

    private String userId;
    private String msgType;
    private int pageIndex;
    private String pageItems;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageItems() {
        return pageItems;
    }

    public void setPageItems(String pageItems) {
        this.pageItems = pageItems;
    }
}
