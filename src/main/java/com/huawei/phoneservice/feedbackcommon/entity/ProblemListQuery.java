package com.huawei.phoneservice.feedbackcommon.entity;

import androidx.annotation.Nullable;

public class ProblemListQuery {

    @m1.c("accessToken")
    private String accessToken;

    @m1.c("problemSourceCode")
    private String problemSourceCode;

    @m1.c("pageSize")
    private int pageSize;

    @m1.c("orderType")
    private int orderType;

    @m1.c("problemId")
    private String problemId;

    /**
     * problemId may be null. pageSize and orderType are not set here and stay 0 until their
     * setters are called.
     */
    public ProblemListQuery(String accessToken, String problemSourceCode, @Nullable String problemId) {
        this.accessToken = accessToken;
        this.problemSourceCode = problemSourceCode;
        this.problemId = problemId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
