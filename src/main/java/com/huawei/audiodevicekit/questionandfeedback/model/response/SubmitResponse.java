/*
 * Response envelope with a string code, a description and a nested data object whose only field is
 * a problem id string.
 */
package com.huawei.audiodevicekit.questionandfeedback.model.response;

/**
 * 反馈提交返回
 */
public class SubmitResponse {
    private String responseCode;

    /**
     * Null until set, so reading the problem id needs a null check on this object first.
     */
    private ProblemSubmitResponse responseData;

    private String responseDesc;

    public String getResponseCode() {
        return responseCode;
    }

    public ProblemSubmitResponse getResponseData() {
        return responseData;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseData(ProblemSubmitResponse responseData) {
        this.responseData = responseData;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    /**
     * Static nested class, so it can be created without a SubmitResponse instance.
     */
    public static class ProblemSubmitResponse {
        private String problemId;

        public String getProblemId() {
            return problemId;
        }

        public void setProblemId(String problemId) {
            this.problemId = problemId;
        }
    }
}
