/*
 * Holds the reply to a log-server domain request: a result code with the server's reason text,
 * plus a domain and access token matching the serverDomain and accessToken fields that
 * UploadRequest carries.
 */
package com.huawei.audiodevicekit.logreport.api.bean;

import java.io.Serializable;

/**
 * Answer of getServerDomain: the log server domain and its access token.
 */
public class TokenResponseBean implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private int resCode;

    private String reason;

    private String serverDomain;

    private String accessToken;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getServerDomain() {
        return serverDomain;
    }

    public void setServerDomain(String serverDomain) {
        this.serverDomain = serverDomain;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
