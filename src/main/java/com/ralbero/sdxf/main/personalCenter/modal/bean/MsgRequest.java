package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Request for one message (USER_MSG).
 */
public class MsgRequest extends UserIdRequest {

    private int msgId;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
