package com.ralbero.sdxf.main.courseCenter.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "record" (saved play record); the payload may be
 * null when the key is absent.
 */
public class ResponseRecordBody<T> {

    private ResponseResult result;
    private T record;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getRecord() {
        return record;
    }

    public void setRecord(T record) {
        this.record = record;
    }
}
