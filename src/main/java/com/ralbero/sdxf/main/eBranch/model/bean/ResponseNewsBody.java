package com.ralbero.sdxf.main.eBranch.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "news" (one news item); the payload may be
 * null when the key is absent.
 */
public class ResponseNewsBody<T> {

    private ResponseResult result;
    private T news;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getNews() {
        return news;
    }

    public void setNews(T news) {
        this.news = news;
    }
}
