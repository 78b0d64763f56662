/*
 * Groups one content item's descriptive text fields and an int type code. It declares no
 * accessors, so its private fields are reachable only from this class or by reflection.
 */
package com.ralbero.sdxf.entity;

public class ContentsItemEntity {
    private String viewpoints;
    private String keywords;
    private String tags;
    private String actors;
    private String scorenum;
    private String source;
    private String messagetype;
    private String name;
    private String createTime;
    private String director;
    private String duber;
    private String producedYear;
    private String duration;
    private String description;

    private int type;

    private String items;
    private String code;


}
