// Stand-in for com.erongdu.wireless (network: result block of a response body): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Response;

/**
 * Result block of a response body: {"code":0,"description":"success"}.
 */
public class ResponseResult {
    private int code;
    private String description;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
