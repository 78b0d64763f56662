package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * One message in full (USER_MSG).
 */
public class MessageBean {

    private String msgTitle;
    private String msgContent;
    private String publishTime;

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
