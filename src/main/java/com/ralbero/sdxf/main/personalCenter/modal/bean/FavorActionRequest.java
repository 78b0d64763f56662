package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Adds or removes a favourite (USER_CONTENT_FAVOR).
 */
public class FavorActionRequest extends UserIdRequest {

    private String columnCode;
    private String code;
    private String siteCode;
    private String status;
    private String contentType;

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
