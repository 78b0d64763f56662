// Stand-in for com.erongdu.wireless (network: response body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Response;

/**
 * Response body with a result block plus the payload under the key "report".
 */
public class ResponseReportBody<T> {
    private ResponseResult result;
    private T report;

    public ResponseResult getResult() {
        return result;
    }

    public void setResult(ResponseResult result) {
        this.result = result;
    }

    public T getReport() {
        return report;
    }

    public void setReport(T report) {
        this.report = report;
    }
}
