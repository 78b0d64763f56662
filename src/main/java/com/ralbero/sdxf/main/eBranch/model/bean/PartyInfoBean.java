package com.ralbero.sdxf.main.eBranch.model.bean;

import java.io.Serializable;

/**
 * Branch information (PARTY_INFO). Serializable because BranchEditActivity receives it as an
 * intent extra. The party id is spelled paryId, as its callers read it.
 */
public class PartyInfoBean implements Serializable {

    private int id;
    private String paryId;
    private String partyName;
    private String partyDesc;
    private int iconId;
    private String iconUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParyId() {
        return paryId;
    }

    public void setParyId(String paryId) {
        this.paryId = paryId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyDesc() {
        return partyDesc;
    }

    public void setPartyDesc(String partyDesc) {
        this.partyDesc = partyDesc;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
