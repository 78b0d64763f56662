/*
 * A plain mutable bean for one event entry. It holds an id, display text and image, the creator's
 * name, two pairs of long timestamps, a status code and two counters. It has no constructor or
 * logic, so every field keeps its Java default (null or 0) until its setter runs, and each getter
 * returns exactly what was last set. MessageGroupEntity extends it and adds a message title.
 */
package com.ralbero.sdxf.entity;

public class EventDirectoryItemEntity {
    private String id;
    private String title;
    private String showImage;
    private String creatorName;
    /**
     * signStartTs/signEndTs and startTs/endTs are separate start and end pairs. Nothing here
     * orders or validates them, and no time unit is fixed, so an end before its start is stored as
     * given.
     */
    private long signStartTs;
    private long signEndTs;
    private long startTs;
    private long endTs;
    /**
     * The status is an opaque int code, and this class gives no meaning to any of its values.
     */
    private int eventStatus;
    private int signCnt;
    private int attendeeCnt;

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

    public long getSignStartTs() {
        return signStartTs;
    }

    public void setSignStartTs(long signStartTs) {
        this.signStartTs = signStartTs;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAttendeeCnt() {
        return attendeeCnt;
    }

    public void setAttendeeCnt(int attendeeCnt) {
        this.attendeeCnt = attendeeCnt;
    }

    public long getSignEndTs() {
        return signEndTs;
    }

    public void setSignEndTs(long signEndTs) {
        this.signEndTs = signEndTs;
    }

    public int getSignCnt() {
        return signCnt;
    }

    public void setSignCnt(int signCnt) {
        this.signCnt = signCnt;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(int eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }
}
