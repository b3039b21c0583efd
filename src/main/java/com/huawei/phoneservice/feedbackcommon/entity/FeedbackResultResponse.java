/*
 * Response envelope whose payload is a ServerResult, so a result carries two codes: the outer
 * String responseCode and the inner int resCode. Both responseDesc and the inner reason are
 * exposed for messages.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackResultResponse implements Serializable {

    /**
     * Java serialization compares this value only between versions of this same class.
     */
    private static final long serialVersionUID = -8764490769713094093L;

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseDesc")
    private String responseDesc;

    @SerializedName("responseData")
    private ServerResult responseData;

    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Null when the JSON has no responseData key, so callers check it before reading resCode or
     * reason.
     */
    public ServerResult getResponseData() {
        return responseData;
    }

    public String getResponseDesc() {
        return responseDesc;
    }
}
