/*
 * Pairs a response status with a payload of any type, held as search. Neither is checked here, so
 * either may be null.
 */
package com.ralbero.sdxf.main.eBranch.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

public class ResponseSearchBody<T> {


    private ResponseResult result;

    private T search;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getSearch() {
        return search;
    }

    public void setSearch(T search) {
        this.search = search;
    }
}
