/*
 * Reuses every event field of EventDirectoryItemEntity and adds one messageTitle string, which is
 * null until set.
 */
package com.ralbero.sdxf.entity;

public class MessageGroupEntity extends EventDirectoryItemEntity {
    private String messageTitle;

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
}
