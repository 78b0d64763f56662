package com.ralbero.sdxf.main.learningTask.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "courses" (a page of courses); the payload may be
 * null when the key is absent.
 */
public class ResponseCoursesBody<T> {

    private ResponseResult result;
    private T courses;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getCourses() {
        return courses;
    }

    public void setCourses(T courses) {
        this.courses = courses;
    }
}
