// Stand-in for com.erongdu.wireless (network: request body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Wraps a payload under the JSON key "body"; the field name is the key.
 */
public class RequestBodyKeyBody<T> {
    private T body;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
