/*
 * Upload target read from JSON: the URL, HTTP method, headers and object ID. Getters expose three
 * of them, and toString prints all four.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UploadInfo {

    @SerializedName("uploadUrl")
    private String uploadUrl;

    @SerializedName("method")
    private String method;

    @SerializedName("headers")
    private Map<String, String> headers;

    @SerializedName("objectId")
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

    /**
     * The output is labelled UploadInfoList. The headers map prints through its own toString, so
     * every header name and value appears in the text.
     */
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
