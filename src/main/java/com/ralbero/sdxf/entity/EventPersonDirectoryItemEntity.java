/*
 * Extends PersonDirectoryItemEntity with a sign-in flag (default false) and a group string
 * (default null), both stored and returned unchanged.
 */
package com.ralbero.sdxf.entity;

public class EventPersonDirectoryItemEntity extends PersonDirectoryItemEntity {

    private boolean hasSignIn;
    private String group;

    public boolean isHasSignIn() {
        return hasSignIn;
    }

    public void setHasSignIn(boolean hasSignIn) {
        this.hasSignIn = hasSignIn;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
