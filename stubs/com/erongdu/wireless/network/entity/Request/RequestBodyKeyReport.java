// Stand-in for com.erongdu.wireless (network: request body wrapper): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Wraps a payload under the JSON key "report"; the field name is the key.
 */
public class RequestBodyKeyReport<T> {
    private T report;

    public T getReport() {
        return report;
    }

    public void setReport(T report) {
        this.report = report;
    }
}
