package com.huawei.phoneservice.feedbackcommon.entity;

/**
 * resCode is an int and reads 0 until a value is filled in.
 */
public class ServerResult {

    @m1.c("reason")
    private String reason;

    @m1.c("resCode")
    private int resCode;

    public String getReason() {
        return reason;
    }

    public int getResCode() {
        return resCode;
    }
}
