package com.huawei.phoneservice.feedbackcommon.entity;

import java.util.List;

/**
 * Request naming problems by id. problemIdList keeps the list passed in, not a copy.
 */
public class ProblemListRequest {

    @m1.c("accessToken")
    private String accessToken;

    @m1.c("appId")
    private String appId;

    @m1.c("problemIdList")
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
