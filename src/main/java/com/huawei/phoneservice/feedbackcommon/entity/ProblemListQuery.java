/*
 * Query body for listing problems. The constructor sets the token, source code and an optional
 * problem ID. pageSize and orderType are primitives that serialize as 0 until their setters run.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public class ProblemListQuery {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("problemSourceCode")
    private String problemSourceCode;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("orderType")
    private int orderType;

    @SerializedName("problemId")
    private String problemId;

    /**
     * problemId may be null, as its Nullable annotation allows; the other two arguments are stored
     * unchecked.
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
