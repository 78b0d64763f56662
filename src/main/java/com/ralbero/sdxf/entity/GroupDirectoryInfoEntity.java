package com.ralbero.sdxf.entity;

/**
 * Summary of one party group: id, name, info and the counts of its subgroups and members.
 */
public class GroupDirectoryInfoEntity {
    private String id;
    private String name;
    private String info;
    private int groupCnt;
    private int personCnt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getGroupCnt() {
        return groupCnt;
    }

    public void setGroupCnt(int groupCnt) {
        this.groupCnt = groupCnt;
    }

    public int getPersonCnt() {
        return personCnt;
    }

    public void setPersonCnt(int personCnt) {
        this.personCnt = personCnt;
    }
}
