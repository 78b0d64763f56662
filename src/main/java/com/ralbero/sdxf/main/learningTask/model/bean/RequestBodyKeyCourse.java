/*
 * Generic wrapper that nests a payload of type T under one course field.
 */
package com.ralbero.sdxf.main.learningTask.model.bean;

public class RequestBodyKeyCourse<T> {
    private T course;

    public T getCourse() {
        return course;
    }

    public void setCourse(T course) {
        this.course = course;
    }
}
