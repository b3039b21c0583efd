package com.huawei.phoneservice.feedbackcommon.entity;

import java.util.Map;

/**
 * Holds where and how to upload one file: address, method, headers and objectId. objectId has no
 * getter and shows only in toString.
 */
public class UploadInfo {

    @m1.c("uploadUrl")
    private String uploadUrl;

    @m1.c("method")
    private String method;

    @m1.c("headers")
    private Map<String, String> headers;

    @m1.c("objectId")
    private String objectId;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    @Override
    public String toString() {
        return "UploadInfoList{" +
                "uploadUrl='" + uploadUrl + '\'' +
                ", method='" + method + '\'' +
                ", headers=" + headers +
                ", objectId='" + objectId + '\'' +
                '}';
    }
}
