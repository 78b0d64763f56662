package com.ralbero.sdxf.main.courseCenter.model.bean;

/**
 * Adds or removes a favourite (USER_CONTENT_FAVOR); status is passed as the caller gives it.
 */
public class UserContentFavorRquestBean {

    private String userId;
    private String columnCode;
    private String code;
    private String siteCode;
    private String status;
    private String contentType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
