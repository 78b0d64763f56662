// Stand-in for com.erongdu.wireless (network: request body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Wraps a payload under the JSON key "user"; the field name is the key.
 */
public class RequestBodyKeyUser<T> {
    private T user;

    public T getUser() {
        return user;
    }

    public void setUser(T user) {
        this.user = user;
    }
}
