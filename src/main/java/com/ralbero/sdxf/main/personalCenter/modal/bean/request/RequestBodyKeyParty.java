/*
 * Generic holder that carries a single value of any type under the party property, with a plain
 * getter and setter.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean.request;

/**
 * class wrapper for party request
 *
 */
public class RequestBodyKeyParty<T> {

    private T party;

    public T getParty() {
        return party;
    }

    public void setParty(T party) {
        this.party = party;
    }
}
