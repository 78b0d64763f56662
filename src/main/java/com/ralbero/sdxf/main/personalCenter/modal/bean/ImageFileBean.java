package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * One image of a content.
 */
public class ImageFileBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
