/*
 * Wraps one payload of any type under the single property party.
 */
package com.ralbero.sdxf.main.eBranch.model.bean;

public class RequestBodyKeyParty<T> {

    private T party;

    public T getParty() {
        return party;
    }

    public void setParty(T party) {
        this.party = party;
    }

}
