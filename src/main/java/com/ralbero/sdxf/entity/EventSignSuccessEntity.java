package com.ralbero.sdxf.entity;

/**
 * The event a person has just signed up for; aid and uid make the sign-in QR code.
 */
public class EventSignSuccessEntity {
    private String title;
    private String showImage;
    private String address;
    private String position;
    private String aid;
    private String uid;
    private long signStartTs;
    private long signEndTs;
    private long startTs;
    private long endTs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getSignStartTs() {
        return signStartTs;
    }

    public void setSignStartTs(long signStartTs) {
        this.signStartTs = signStartTs;
    }

    public long getSignEndTs() {
        return signEndTs;
    }

    public void setSignEndTs(long signEndTs) {
        this.signEndTs = signEndTs;
    }

    public long getStartTs() {
        return startTs;
    }

    public void setStartTs(long startTs) {
        this.startTs = startTs;
    }

    public long getEndTs() {
        return endTs;
    }

    public void setEndTs(long endTs) {
        this.endTs = endTs;
    }
}
