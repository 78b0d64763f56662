/*
 * Wraps one payload of any type under the single property meet for a request body.
 */
package com.ralbero.sdxf.main.eBranch.model.bean;

/**
 * 三会一课RequestBody键值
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
