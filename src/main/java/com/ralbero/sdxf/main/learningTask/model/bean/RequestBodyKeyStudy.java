/*
 * Generic wrapper that nests a payload of type T under one study field.
 */
package com.ralbero.sdxf.main.learningTask.model.bean;

public class RequestBodyKeyStudy<T> {

    private T study;

    public T getStudy() {
        return study;
    }

    public void setStudy(T study) {
        this.study = study;
    }
}
