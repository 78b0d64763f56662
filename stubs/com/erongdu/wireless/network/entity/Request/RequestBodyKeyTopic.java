// Stand-in for com.erongdu.wireless (network: request body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Wraps a payload under the JSON key "topic"; the field name is the key.
 */
public class RequestBodyKeyTopic<T> {
    private T topic;

    public T getTopic() {
        return topic;
    }

    public void setTopic(T topic) {
        this.topic = topic;
    }
}
