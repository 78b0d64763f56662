// Stand-in for com.erongdu.wireless (network: response body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Response;

/**
 * Response body with a result block plus the payload under the key "user".
 */
public class ResponseUserBody<T> {
    private ResponseResult result;
    private T user;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getUser() {
        return user;
    }

    public void setUser(T user) {
        this.user = user;
    }
}
