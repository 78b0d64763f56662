// Stand-in for com.erongdu.wireless (network: request body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Wraps a payload under the JSON key "content"; the field name is the key.
 */
public class RequestBodyKeyContent<T> {
    private T content;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
