package com.ralbero.sdxf.entity;

/**
 * One course of a study task. first marks the first course of its task, the row that shows
 * the task name.
 */
public class StudyTaskEntity extends VideoDirectoryItemEntity {
    private boolean first;
    private String taskName;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
