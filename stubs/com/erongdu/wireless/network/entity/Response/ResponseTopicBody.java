// Stand-in for com.erongdu.wireless (network: response body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Response;

/**
 * Response body with a result block plus the payload under the key "topic".
 */
public class ResponseTopicBody<T> {
    private ResponseResult result;
    private T topic;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getTopic() {
        return topic;
    }

    public void setTopic(T topic) {
        this.topic = topic;
    }
}
