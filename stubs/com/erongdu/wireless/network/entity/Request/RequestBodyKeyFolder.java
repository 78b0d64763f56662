// Stand-in for com.erongdu.wireless (network: request body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Wraps a payload under the JSON key "folder"; the field name is the key.
 */
public class RequestBodyKeyFolder<T> {
    private T folder;

    public T getFolder() {
        return folder;
    }

    public void setFolder(T folder) {
        this.folder = folder;
    }
}
