package com.ralbero.sdxf.main.courseCenter.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "favor" (favour state of one content); the payload may be
 * null when the key is absent.
 */
public class ResponseFavorBody<T> {

    private ResponseResult result;
    private T favor;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getFavor() {
        return favor;
    }

    public void setFavor(T favor) {
        this.favor = favor;
    }
}
