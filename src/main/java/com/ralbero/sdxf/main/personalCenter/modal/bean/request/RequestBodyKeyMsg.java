package com.ralbero.sdxf.main.personalCenter.modal.bean.request;

/**
 * Wraps a request payload under the JSON key "msg"; the field name is the key.
 */
public class RequestBodyKeyMsg<T> {

    private T msg;

    public T getMsg() {
        return msg;
    }

    public void setMsg(T msg) {
        this.msg = msg;
    }
}
