package com.huawei.phoneservice.feedbackcommon.entity;

import androidx.annotation.NonNull;

public class ProblemAccessRequest {

    @m1.c("accessToken")
    public String accessToken;

    @m1.c("problemId")
    public String problemId;

    /**
     * The NonNull marks are annotations only; nothing here checks for null.
     */
    public ProblemAccessRequest(@NonNull String accessToken, @NonNull String problemId) {
        this.accessToken = accessToken;
        this.problemId = problemId;
    }
}
