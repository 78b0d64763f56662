package com.ralbero.sdxf.main.portal.model.bean;

import java.util.List;

/**
 * A home channel with its content rows; built locally by the presenters, compared by identity
 * (it is a map key while its data grows).
 */
public class Channel {

    private String code;
    private String name;
    private String showName;
    private boolean pioneer;
    private List<ChannelBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isPioneer() {
        return pioneer;
    }

    public void setPioneer(boolean pioneer) {
        this.pioneer = pioneer;
    }

    public List<ChannelBean> getData() {
        return data;
    }

    public void setData(List<ChannelBean> data) {
        this.data = data;
    }
}
