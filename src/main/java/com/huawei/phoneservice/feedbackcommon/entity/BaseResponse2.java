package com.huawei.phoneservice.feedbackcommon.entity;

/**
 * Both fields are private with no accessors, so nothing here reads them.
 */
public class BaseResponse2 {

    @m1.c("responseCode")
    private int responseCode;

    @m1.c("responseDesc")
    private String responseDesc;

}
