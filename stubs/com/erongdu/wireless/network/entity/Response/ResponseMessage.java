// Stand-in for com.erongdu.wireless (network: response message): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Response;

import com.erongdu.wireless.network.entity.Request.RequestMyHeader;

/**
 * The "data" of a response: {"version":"1.0","header":{...},"body":{...}}.
 */
public class ResponseMessage<T> {
    private String version;
    private RequestMyHeader header;
    private T body;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public RequestMyHeader getHeader() {
        return header;
    }

    public void setHeader(RequestMyHeader header) {
        this.header = header;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
