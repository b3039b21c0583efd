/*
 * Response envelope whose payload is a FeedbackQueryData. The response code is a String, so
 * callers compare it as text rather than as a number.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackDataResponse implements Serializable {

    /**
     * Java serialization compares this value only between versions of this same class.
     */
    private static final long serialVersionUID = -8764490769713094093L;

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseData")
    private FeedbackQueryData responseData;

    @SerializedName("responseDesc")
    private String responseDesc;

    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Null when the JSON has no responseData key, because Gson leaves absent object fields at
     * their default.
     */
    public FeedbackQueryData getResponseData() {
        return responseData;
    }
}
