/*
 * Holds HTTP header values as strings. Gson's @SerializedName maps each field to its wire header
 * name, so a JSON object keyed by those names fills or produces this class directly.
 */
package com.huawei.audiodevicekit.logreport.api.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 接口需要的头部请求参数
 *
 */
public class Headers implements Serializable {
    private static final long serialVersionUID = 703045490328875690L;

    @SerializedName("Authorization")
    private String authorization;

    /**
     * Stored as a string like every other header here; callers must parse it if they need a
     * number.
     */
    @SerializedName("Content-Length")
    private String contentLength;

    @SerializedName("Content-MD5")
    private String contentMd5;

    @SerializedName("Content-Type")
    private String contentType;

    /**
     * The getter and setter are named date, but the serialized key is x-amz-date, not the standard
     * Date header.
     */
    @SerializedName("x-amz-date")
    private String date;

    @SerializedName("Host")
    private String host;

    /**
     * Maps to x-amz-content-sha256, which is separate from the Content-MD5 value held in
     * contentMd5.
     */
    @SerializedName("x-amz-content-sha256")
    private String sha256;

    /**
     * Serialized under the lowercase key user-agent. Gson matches names case-sensitively, so a
     * User-Agent key in JSON would not fill this field.
     */
    @SerializedName("user-agent")
    private String userAgent;

    public String getAuthorization() {
        return authorization;
    }

    public String getContentLength() {
        return contentLength;
    }

    public String getContentMd5() {
        return contentMd5;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDate() {
        return date;
    }

    public String getHost() {
        return host;
    }

    public String getSha256() {
        return sha256;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setContentLength(String contentLength) {
        this.contentLength = contentLength;
    }

    public void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
