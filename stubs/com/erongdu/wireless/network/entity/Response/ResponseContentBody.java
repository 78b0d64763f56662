// Stand-in for com.erongdu.wireless (network: response body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Response;

/**
 * Response body with a result block plus the payload under the key "content".
 */
public class ResponseContentBody<T> {
    private ResponseResult result;
    private T content;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
