/*
 * Generic wrapper that nests a payload of type T under one history field.
 */
package com.ralbero.sdxf.main.learningTask.model.bean;

public class RequestBodyKeyHistory<T> {
    private T history;

    public T getHistory() {
        return history;
    }

    public void setHistory(T history) {
        this.history = history;
    }
}
