/*
 * Wraps a single public problemId string that Gson maps from JSON.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class ProblemIdInfo {

    @SerializedName("problemId")
    public String problemId;
}
