package com.ralbero.sdxf.main.learningTask.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "fact" (study figures); the payload may be
 * null when the key is absent.
 */
public class ResponseFactBody<T> {

    private ResponseResult result;
    private T fact;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getFact() {
        return fact;
    }

    public void setFact(T fact) {
        this.fact = fact;
    }
}
