package com.ralbero.sdxf.main.courseCenter.model.bean;

/**
 * Asks for the saved play position of a content (USER_PLAY_RECORD). Fields left unset go out
 * as absent keys.
 */
public class UserPlayRecordRequestBean {

    private String userId;
    private String code;
    private String contentType;
    private String taskId;
    private String subCode;
    private String itemCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
