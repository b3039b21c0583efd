/*
 * Gson-mapped request holding an access token, order type, page size, problem id, problem source
 * code and a startWith value. Each is stored under a JSON key equal to its field name. The
 * accessors are plain and do no validation, so the caller must fill every field the server needs.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class FeedBackRequest {

    @SerializedName("accessToken")
    private String accessToken;

    /**
     * orderType and pageSize are primitives, so when left unset they are still serialized, as 0.
     */
    @SerializedName("orderType")
    private int orderType;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("problemId")
    private String problemId;

    @SerializedName("problemSourceCode")
    private String problemSourceCode;

    /**
     * Unset String fields stay null, and Gson leaves null fields out by default.
     */
    @SerializedName("startWith")
    private String startWith;

    public String getAccessToken() {
        return accessToken;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProblemId() {
        return problemId;
    }

    public String getProblemSourceCode() {
        return problemSourceCode;
    }

    public String getStartWith() {
        return startWith;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public void setProblemSourceCode(String problemSourceCode) {
        this.problemSourceCode = problemSourceCode;
    }

    public void setStartWith(String startWith) {
        this.startWith = startWith;
    }
}
