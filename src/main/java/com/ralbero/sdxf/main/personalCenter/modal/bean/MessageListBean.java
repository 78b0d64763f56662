package com.ralbero.sdxf.main.personalCenter.modal.bean;

import java.util.List;

/**
 * One page of messages (USER_MSG_LIST); items is the total count.
 */
public class MessageListBean {

    private int items;
    private List<MessageBean> msg;

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public List<MessageBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MessageBean> msg) {
        this.msg = msg;
    }

    /**
     * One list entry; msgId is text (NoticeActivity passes it on as a String), msgType is a
     * MessageTypeEnum code, isRead 0 means unread.
     */
    public static class MessageBean {

        private String msgId;
        private String msgTitle;
        private int msgType;
        private String publishTime;
        private int isRead;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
