package com.ralbero.sdxf.main.eBranch.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "meet" (one meeting); the payload may be
 * null when the key is absent.
 */
public class ResponseMeetBody<T> {

    private ResponseResult result;
    private T meet;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getMeet() {
        return meet;
    }

    public void setMeet(T meet) {
        this.meet = meet;
    }
}
