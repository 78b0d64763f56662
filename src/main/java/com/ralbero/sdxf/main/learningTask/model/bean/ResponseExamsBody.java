package com.ralbero.sdxf.main.learningTask.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "exams" (a page of exams); the payload may be
 * null when the key is absent.
 */
public class ResponseExamsBody<T> {

    private ResponseResult result;
    private T exams;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getExams() {
        return exams;
    }

    public void setExams(T exams) {
        this.exams = exams;
    }
}
