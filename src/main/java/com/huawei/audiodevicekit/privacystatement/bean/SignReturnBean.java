/*
 * Holds the reply to the recent-agreements query: an error code, a message, and one
 * UserSignatureStatus for each agreement.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

import java.util.List;

/**
 * Response of the recent agreements query; errorCode 0 means success.
 */
public class SignReturnBean {
    private int errorCode;
    private String errorMessage;
    private List<UserSignatureStatus> signInfo;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Stays null when nothing sets it, so check errorCode and null before reading the entries.
     */
    public List<UserSignatureStatus> getSignInfo() {
        return signInfo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSignInfo(List<UserSignatureStatus> signInfo) {
        this.signInfo = signInfo;
    }
}
