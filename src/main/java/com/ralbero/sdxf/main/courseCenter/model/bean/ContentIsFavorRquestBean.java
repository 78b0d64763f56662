package com.ralbero.sdxf.main.courseCenter.model.bean;

/**
 * Asks whether the user has favoured one content (USER_CONTENT_ISFAVOR).
 */
public class ContentIsFavorRquestBean {

    private String userId;
    private String code;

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
}
