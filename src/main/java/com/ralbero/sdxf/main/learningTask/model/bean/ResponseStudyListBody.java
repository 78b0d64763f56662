/*
 * Has the same shape as ResponseStudyBody except that the payload field is named studys, so it
 * reads a different key when fields map by name. Neither value is checked here.
 */
package com.ralbero.sdxf.main.learningTask.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

public class ResponseStudyListBody<T> {

    private ResponseResult result;
    private T studys;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getStudys() {
        return studys;
    }

    public void setStudys(T studys) {
        this.studys = studys;
    }
}
