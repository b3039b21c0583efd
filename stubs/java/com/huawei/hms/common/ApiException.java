// Stand-in for the HMS base SDK's ApiException (com.huawei.hms:base), which no registry serves:
// the failure that an HMS task reports, carrying the status code. Only the members the app calls.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
