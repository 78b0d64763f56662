/*
 * Generic holder that carries a single value of any type under the history property, with a plain
 * getter and setter.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean.request;

/**
 * class wrapper for history request
 *
 */
public class RequestBodyKeyHistory<T> {

    private T history;

    public T getHistory() {
        return history;
    }

    public void setHistory(T history) {
        this.history = history;
    }
}
