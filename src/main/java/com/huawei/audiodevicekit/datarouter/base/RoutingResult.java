package com.huawei.audiodevicekit.datarouter.base;

/**
 * Outcome of routing a request to a data class
 */
public enum RoutingResult {
    SUCCESS(0),
    AUTHORITY_DENY(1),
    URI_NOT_FOUND(2),
    REQUEST_INVALID(3),
    INTERNAL_ERROR(4);

    private final int code;

    RoutingResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
