package com.huawei.audiodevicekit.nps.bean;

/**
 * Reply of a survey submit: resCode 0 on success, else reason.
 */
public class NpsSubmitResponseBean {
    private int resCode;
    private String reason;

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
}
