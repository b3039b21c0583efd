/*
 * Result pair read from JSON. resCode is 0 and reason is null when their keys are absent.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class ServerResult {

    @SerializedName("reason")
    private String reason;

    @SerializedName("resCode")
    private int resCode;

    public String getReason() {
        return reason;
    }

    public int getResCode() {
        return resCode;
    }
}
