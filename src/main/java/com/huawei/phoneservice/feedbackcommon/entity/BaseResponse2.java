/*
 * Maps the JSON keys responseCode and responseDesc into two private fields that Gson fills by
 * reflection.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class BaseResponse2 {

    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("responseDesc")
    private String responseDesc;

}
