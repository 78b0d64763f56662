package com.ralbero.sdxf.ui.cycleviewpager;

/**
 * One banner picture: its address and a description.
 */
public class ADInfo {

    private String url;

    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
