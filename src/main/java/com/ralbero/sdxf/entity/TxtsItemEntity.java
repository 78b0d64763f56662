/*
 * Holds the fields of one content item as private values, all of them strings except the int type.
 * The class declares no constructor or methods.
 */
package com.ralbero.sdxf.entity;

public class TxtsItemEntity {
    private String items;
    private String actors;
    private String code;
    private String createTime;
    private String description;
    private String director;

    private String duber;
    private String duration;
    private String keywords;

    private String messagetype;
    private String name;

    private String producedYear;
    private String scorenum;
    private String source;

    private String tags;
    private int type;
    private String viewpoints;
}
