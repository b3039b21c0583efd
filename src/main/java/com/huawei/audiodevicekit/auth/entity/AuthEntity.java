package com.huawei.audiodevicekit.auth.entity;

/**
 * Authentication state of one device: its auth key, the derived message key, the step reached
 * and the status the device reported. The key array is stored and returned without copying.
 */
public class AuthEntity {
    private byte[] authKey; // 鉴权密钥
    private String msgKey; // 消息密钥
    private AuthStep authStep; // 鉴权步骤
    private Integer authStatus; // 鉴权状态, null until reported

    public byte[] getAuthKey() {
        return authKey;
    }

    public void setAuthKey(byte[] authKey) {
        this.authKey = authKey;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public AuthStep getAuthStep() {
        return authStep;
    }

    public void setAuthStep(AuthStep authStep) {
        this.authStep = authStep;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }
}
