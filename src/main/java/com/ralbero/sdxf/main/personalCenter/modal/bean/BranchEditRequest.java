package com.ralbero.sdxf.main.personalCenter.modal.bean;

/**
 * Branch profile update (PARTY_INFO_UPDATE).
 */
public class BranchEditRequest {

    private int id;
    private String partyId;
    private String branchDesc;
    private int iconId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getBranchDesc() {
        return branchDesc;
    }

    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
