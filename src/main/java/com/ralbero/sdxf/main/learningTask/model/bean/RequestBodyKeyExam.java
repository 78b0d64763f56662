/*
 * Generic wrapper that nests a payload of type T under one exam field.
 */
package com.ralbero.sdxf.main.learningTask.model.bean;

public class RequestBodyKeyExam<T> {
    private T exam;

    public T getExam() {
        return exam;
    }

    public void setExam(T exam) {
        this.exam = exam;
    }
}
