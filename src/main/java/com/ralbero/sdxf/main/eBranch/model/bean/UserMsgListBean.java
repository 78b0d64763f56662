package com.ralbero.sdxf.main.eBranch.model.bean;

import java.util.List;

/**
 * One page of user messages (USER_MSG_LIST); items is the total count.
 */
public class UserMsgListBean {

    private int items;
    private List<MsgBean> msg;

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * One message; msgType is a string code ("4" meet, "5" activity, "6" notice).
     */
    public static class MsgBean {

        private String msgTitle;
        private String msgType;
        private String publishTime;

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }
    }
}
