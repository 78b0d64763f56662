// Stand-in for com.erongdu.wireless (network: API error): written from this app's callers, not the real library.
package com.erongdu.wireless.network.exception;

/**
 * Error reported by the server (non-zero result code) with its description text.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String description;

    public ApiException(int code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
