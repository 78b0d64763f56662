// Stand-in for com.erongdu.wireless (network: outer result of every call): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity;

/**
 * Outer JSON of every response: {"code":0,"msg":"...","data":{...}}.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
