/*
 * Response carrying an access token, a server domain, a result code and a reason. Gson fills the
 * fields, and getters expose them read-only.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

public class ServerAccessInfo {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("reason")
    private String reason;

    @SerializedName("resCode")
    private int resCode;


    @SerializedName("serverDomain")
    private String serverDomain;


    public String getAccessToken() {
        return accessToken;
    }

    public String getReason() {
        return reason;
    }

    /**
     * A primitive int, so it reads 0 when the JSON omits resCode.
     */
    public int getResCode() {
        return resCode;
    }

    public String getServerDomain(){
        return serverDomain;
    }
}
