package com.ralbero.sdxf.main.learningTask.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "exam" (an exam paper or grading result); the payload may be
 * null when the key is absent.
 */
public class ResponseExamBody<T> {

    private ResponseResult result;
    private T exam;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getExam() {
        return exam;
    }

    public void setExam(T exam) {
        this.exam = exam;
    }
}
