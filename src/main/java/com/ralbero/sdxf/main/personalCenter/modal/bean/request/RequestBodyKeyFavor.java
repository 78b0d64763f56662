/*
 * Generic holder that carries a single value of any type under the favor property, with a plain
 * getter and setter.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean.request;

/**
 * class wrapper for favor request
 *
 */
public class RequestBodyKeyFavor<T> {

    private T favor;

    public T getFavor() {
        return favor;
    }

    public void setFavor(T favor) {
        this.favor = favor;
    }
}
