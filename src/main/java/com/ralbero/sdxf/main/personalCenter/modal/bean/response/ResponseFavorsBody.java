package com.ralbero.sdxf.main.personalCenter.modal.bean.response;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "favors" (a page of favourites); the payload may be
 * null when the key is absent.
 */
public class ResponseFavorsBody<T> {

    private ResponseResult result;
    private T favors;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getFavors() {
        return favors;
    }

    public void setFavors(T favors) {
        this.favors = favors;
    }
}
