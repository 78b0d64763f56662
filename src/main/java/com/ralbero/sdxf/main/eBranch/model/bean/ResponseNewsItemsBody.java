package com.ralbero.sdxf.main.eBranch.model.bean;

import com.erongdu.wireless.network.entity.Response.ResponseResult;

/**
 * Response body: a result block plus the payload under "newsItems" (a page of news); the payload may be
 * null when the key is absent.
 */
public class ResponseNewsItemsBody<T> {

    private ResponseResult result;
    private T newsItems;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getNewsItems() {
        return newsItems;
    }

    public void setNewsItems(T newsItems) {
        this.newsItems = newsItems;
    }
}
