/*
 * Generic holder that carries a single value of any type under the meet property, with a plain
 * getter and setter.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean.request;

/**
 * class wrapper for meeting request
 *
 */
public class RequestBodyKeyMeet<T> {

    private T meet;

    public T getMeet() {
        return meet;
    }

    public void setMeet(T meet) {
        this.meet = meet;
    }
}
