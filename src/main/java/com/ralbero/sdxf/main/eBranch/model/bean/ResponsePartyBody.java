package com.ralbero.sdxf.main.eBranch.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "party" (branch information); the payload may be
 * null when the key is absent.
 */
public class ResponsePartyBody<T> {

    private ResponseResult result;
    private T party;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getParty() {
        return party;
    }

    public void setParty(T party) {
        this.party = party;
    }
}
