package com.huawei.phoneservice.feedbackcommon.entity;

import java.io.Serializable;

/**
 * responseCode is a string here, while ServerResult carries an int resCode.
 */
public class FeedbackResponse implements Serializable {

    private static final long serialVersionUID = -8764490769713094093L;

    @m1.c("responseCode")
    private String responseCode;

    @m1.c("responseData")
    private FeedbackInfoData responseData;

    @m1.c("responseDesc")
    private String responseDesc;

    public String getResponseCode() {
        return responseCode;
    }

    public FeedbackInfoData getResponseData() {
        return responseData;
    }
}
