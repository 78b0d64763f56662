package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Result of a file upload: the stored file id and its URL.
 */
public class FileUploadBean {

    private int iconId;
    private String iconString;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIconString() {
        return iconString;
    }

    public void setIconString(String iconString) {
        this.iconString = iconString;
    }
}
