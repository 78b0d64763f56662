package com.ralbero.sdxf.main.eBranch.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "meets" (a page of meetings); the payload may be
 * null when the key is absent.
 */
public class ResponsePartyMeetBody<T> {

    private ResponseResult result;
    private T meets;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getMeets() {
        return meets;
    }

    public void setMeets(T meets) {
        this.meets = meets;
    }
}
