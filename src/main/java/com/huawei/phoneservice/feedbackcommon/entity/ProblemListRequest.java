/*
 * Request body that lists problems by ID. All three fields are set through setters and stay null
 * until then. The ID list reference is stored without a copy.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProblemListRequest {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("appId")
    private String appId;

    @SerializedName("problemIdList")
    private List<String> problemIdList;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setProblemIdList(List<String> problemIdList) {
        this.problemIdList = problemIdList;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
