package com.ralbero.sdxf.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of one content item (video or audio) with its media files and images.
 */
public class MediaInfoItemEntity {
    private String code;
    private String name;
    private int type;
    private String director;
    private String actors;
    private String items;
    private String producedYear;
    private String duration;
    private String description;
    private String duber;
    private String keywords;
    private String viewpoints;
    private String source;
    private String tags;
    private String createTime;
    private String scorenum;
    private String messagetype;
    private List<MediasItemEntity> mediasItemEntityList = new ArrayList<>();
    private ArrayList<ImagesItemEntity> imagesItemEntityList = new ArrayList<>();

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getProducedYear() {
        return producedYear;
    }

    public void setProducedYear(String producedYear) {
        this.producedYear = producedYear;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuber() {
        return duber;
    }

    public void setDuber(String duber) {
        this.duber = duber;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getViewpoints() {
        return viewpoints;
    }

    public void setViewpoints(String viewpoints) {
        this.viewpoints = viewpoints;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getScorenum() {
        return scorenum;
    }

    public void setScorenum(String scorenum) {
        this.scorenum = scorenum;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public List<MediasItemEntity> getMediasItemEntityList() {
        return mediasItemEntityList;
    }

    public void setMediasItemEntityList(List<MediasItemEntity> mediasItemEntityList) {
        this.mediasItemEntityList = mediasItemEntityList;
    }

    public ArrayList<ImagesItemEntity> getImagesItemEntityList() {
        return imagesItemEntityList;
    }

    public void setImagesItemEntityList(ArrayList<ImagesItemEntity> imagesItemEntityList) {
        this.imagesItemEntityList = imagesItemEntityList;
    }
}
