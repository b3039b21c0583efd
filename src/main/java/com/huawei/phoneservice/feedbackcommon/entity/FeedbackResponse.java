/*
 * Response envelope whose payload is a FeedbackInfoData. The response code arrives as a String
 * rather than a number, so checks on it are string comparisons.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackResponse implements Serializable {

    /**
     * Java serialization compares this value only between versions of this same class.
     */
    private static final long serialVersionUID = -8764490769713094093L;

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseData")
    private FeedbackInfoData responseData;

    @SerializedName("responseDesc")
    private String responseDesc;

    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Null when the JSON lacks responseData, since Gson leaves absent fields unset.
     */
    public FeedbackInfoData getResponseData() {
        return responseData;
    }
}
