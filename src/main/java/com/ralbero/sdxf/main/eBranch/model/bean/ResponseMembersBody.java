package com.ralbero.sdxf.main.eBranch.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "members" (a page of members); the payload may be
 * null when the key is absent.
 */
public class ResponseMembersBody<T> {

    private ResponseResult result;
    private T members;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getMembers() {
        return members;
    }

    public void setMembers(T members) {
        this.members = members;
    }
}
