package com.ralbero.sdxf.main.personalCenter.modal.bean.response;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "msg" (one message); the payload may be
 * null when the key is absent.
 */
public class ResponseMsgBody<T> {

    private ResponseResult result;
    private T msg;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getMsg() {
        return msg;
    }

    public void setMsg(T msg) {
        this.msg = msg;
    }
}
