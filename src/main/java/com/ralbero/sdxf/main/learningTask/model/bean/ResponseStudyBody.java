/*
 * Pairs a ResponseResult status object with one payload of type T held in the study field. The
 * class only stores the two values and checks neither.
 */
package com.ralbero.sdxf.main.learningTask.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

public class ResponseStudyBody<T> {
    private ResponseResult result;
    private T study;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getStudy() {
        return study;
    }

    public void setStudy(T study) {
        this.study = study;
    }
}
