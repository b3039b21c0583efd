/*
 * Plain holder for four values: an int result code, a reason text, a server domain and an access
 * token. Each is set and read through its own accessors, with no checks.
 */
package com.huawei.audiodevicekit.questionandfeedback.model.response;

/**
 * 日志分发平台返回日志上传的域名
 */
public class ServerDomainResponse {
    private String accessToken;

    private String reason;

    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int resCode;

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

    public String getServerDomain() {
        return serverDomain;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setServerDomain(String serverDomain) {
        this.serverDomain = serverDomain;
    }
}
