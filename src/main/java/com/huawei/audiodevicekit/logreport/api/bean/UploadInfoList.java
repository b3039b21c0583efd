/*
 * One element of UploadInfo's uploadInfoList: a target url, the HTTP method as text, and a Headers
 * value to send with it.
 */
package com.huawei.audiodevicekit.logreport.api.bean;

import java.io.Serializable;

/**
 * One upload target: its url, http method and headers.
 */
public class UploadInfoList implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uploadUrl;

    private String method;

    /**
     * Stored as given; the getter returns that same instance.
     */
    private Headers headers;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }
}
