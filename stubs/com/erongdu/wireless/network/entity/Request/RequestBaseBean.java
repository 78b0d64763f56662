// Stand-in for com.erongdu.wireless (network: request envelope): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Outer JSON of every request: {"message":{...}}.
 */
public class RequestBaseBean {
    private RequestMessage message;

    public RequestMessage getMessage() {
        return message;
    }

    public void setMessage(RequestMessage message) {
        this.message = message;
    }
}
