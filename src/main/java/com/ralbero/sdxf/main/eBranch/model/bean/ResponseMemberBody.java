package com.ralbero.sdxf.main.eBranch.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Body with a result block and a payload under "member". EbranchModel also uses it to wrap
 * requests under that key.
 */
public class ResponseMemberBody<T> {

    private ResponseResult result;
    private T member;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getMember() {
        return member;
    }

    public void setMember(T member) {
        this.member = member;
    }
}
