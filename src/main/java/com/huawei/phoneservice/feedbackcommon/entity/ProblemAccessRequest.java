/*
 * Request body pairing an access token with a problem ID. The NonNull annotations mark the
 * constructor contract but do not check anything at runtime, and the public fields can be changed
 * after construction.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

public class ProblemAccessRequest {

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("problemId")
    public String problemId;

    public ProblemAccessRequest(@NonNull String accessToken, @NonNull String problemId) {
        this.accessToken = accessToken;
        this.problemId = problemId;
    }
}
