package com.huawei.audiodevicekit.cloudbase.definition;

import okhttp3.Headers;

/**
 * The common answer of a cloud api: HTTP status, the service's own code and message, and the
 * answer headers.
 */
public class BaseResponse {
    private int status;

    private String code;

    private String message;

    private transient Headers headers;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }
}
