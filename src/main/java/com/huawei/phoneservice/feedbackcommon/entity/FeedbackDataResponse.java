package com.huawei.phoneservice.feedbackcommon.entity;

import java.io.Serializable;

/**
 * Same shape as FeedbackResponse except that responseData holds a FeedbackQueryData.
 */
public class FeedbackDataResponse implements Serializable {

    private static final long serialVersionUID = -8764490769713094093L;

    @m1.c("responseCode")
    private String responseCode;

    @m1.c("responseData")
    private FeedbackQueryData responseData;

    @m1.c("responseDesc")
    private String responseDesc;

    public String getResponseCode() {
        return responseCode;
    }

    public FeedbackQueryData getResponseData() {
        return responseData;
    }
}
