package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Message list request; msgType may be empty for all types or list several, e.g. "1,2,3".
 */
public class MsgListRequest extends UserIdPageRequest {

    private String msgType;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
