package com.ralbero.sdxf.entity;

/**
 * One party member row: id, name, avatar path, age, sex, join date and the name of the group
 * the member belongs to.
 */
public class PersonDirectoryItemEntity {
    private String id;
    private String name;
    private String avatar;
    private String age;
    private String sex;
    private String joinDate;
    private String parentName;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Two rows are the same person when their ids are equal, so merging picked lists with
     * Tools.removeDuplicate keeps one row per person.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonDirectoryItemEntity)) {
            return false;
        }
        String otherId = ((PersonDirectoryItemEntity) o).id;
        return id != null ? id.equals(otherId) : otherId == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

}
