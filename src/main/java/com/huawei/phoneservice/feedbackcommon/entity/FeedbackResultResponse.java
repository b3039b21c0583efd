package com.huawei.phoneservice.feedbackcommon.entity;

import java.io.Serializable;

/**
 * Unlike FeedbackResponse, responseDesc has a getter here, and responseData holds a ServerResult.
 */
public class FeedbackResultResponse implements Serializable {

    private static final long serialVersionUID = -8764490769713094093L;

    @m1.c("responseCode")
    private String responseCode;

    @m1.c("responseDesc")
    private String responseDesc;

    @m1.c("responseData")
    private ServerResult responseData;

    public String getResponseCode() {
        return responseCode;
    }

    public ServerResult getResponseData() {
        return responseData;
    }

    public String getResponseDesc() {
        return responseDesc;
    }
}
