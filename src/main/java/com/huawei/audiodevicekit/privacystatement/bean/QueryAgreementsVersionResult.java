/*
 * Holds the reply to the version query: an error code, a message, and one
 * VersionInformationWithResignJudgement for each agreement, giving its matched version and whether
 * it must be signed again.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

import java.util.List;

/**
 * Response of the agreement version query; errorCode 0 means success.
 */
public class QueryAgreementsVersionResult {
    private int errorCode;
    private String errorMessage;
    private List<VersionInformationWithResignJudgement> versionInfo;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Stays null until set, so read errorCode first and check this list for null before iterating
     * it.
     */
    public List<VersionInformationWithResignJudgement> getVersionInfo() {
        return versionInfo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setVersionInfo(List<VersionInformationWithResignJudgement> versionInfo) {
        this.versionInfo = versionInfo;
    }
}
