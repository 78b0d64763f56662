package com.ralbero.sdxf.main.personalCenter.modal.bean.response;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "msgs" (a page of messages); the payload may be
 * null when the key is absent.
 */
public class ResponseMsgsBody<T> {

    private ResponseResult result;
    private T msgs;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getMsgs() {
        return msgs;
    }

    public void setMsgs(T msgs) {
        this.msgs = msgs;
    }
}
