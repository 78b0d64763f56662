package com.ralbero.sdxf.main.eBranch.model.bean;

/**
 * Wraps a request payload under the JSON key "news"; the field name is the key.
 */
public class RequestBodyKeyNews<T> {

    private T news;

    public T getNews() {
        return news;
    }

    public void setNews(T news) {
        this.news = news;
    }
}
