package com.ralbero.sdxf.entity;

/**
 * Details of one event. The four long fields are timestamps in ms.
 */
public class EventDetailEntity {
    private String id;
    private String title;
    private String showImage;
    private String address;
    private String position;
    private String info;
    private String creatorName;
    private long signStartTs;
    private long signEndTs;
    private long startTs;
    private long endTs;
    private int attendeeCnt;
    private int signCnt;
    private boolean hasSignup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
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

    public int getAttendeeCnt() {
        return attendeeCnt;
    }

    public void setAttendeeCnt(int attendeeCnt) {
        this.attendeeCnt = attendeeCnt;
    }

    public int getSignCnt() {
        return signCnt;
    }

    public void setSignCnt(int signCnt) {
        this.signCnt = signCnt;
    }

    public boolean isHasSignup() {
        return hasSignup;
    }

    public void setHasSignup(boolean hasSignup) {
        this.hasSignup = hasSignup;
    }
}
