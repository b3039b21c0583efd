package com.huawei.phoneservice.feedbackcommon.entity;

/**
 * resCode is an int and reads 0 until filled; the string getters return null until their fields
 * are filled.
 */
public class ServerAccessInfo {

    @m1.c("accessToken")
    private String accessToken;

    @m1.c("reason")
    private String reason;

    @m1.c("resCode")
    private int resCode;


    @m1.c("serverDomain")
    private String serverDomain;


    public String getAccessToken() {
        return accessToken;
    }

    public String getReason() {
        return reason;
    }

    public int getResCode() {
        return resCode;
    }

    public String getServerDomain(){
        return serverDomain;
    }
}
