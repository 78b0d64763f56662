// Stand-in for com.erongdu.wireless (network: response body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Response;

/**
 * Response body with a result block plus the payload under the key "folders".
 */
public class ResponseFoldersBody<T> {
    private ResponseResult result;
    private T folders;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getFolders() {
        return folders;
    }

    public void setFolders(T folders) {
        this.folders = folders;
    }
}
