/*
 * Mutable request body carrying a client version string and a list of agreement entries, each with
 * a resign judgement, read and written through plain getters and setters. setAgrInfo stores the
 * given list reference as is.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

import java.util.List;

/**
 * Request for querying agreement versions.
 */
public class QueryAgreementsVersionRequest {
    private String clientVersion;
    private List<AgreementVersionRequestWithResignJudgement> agrInfo;

    public List<AgreementVersionRequestWithResignJudgement> getAgrInfo() {
        return agrInfo;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setAgrInfo(List<AgreementVersionRequestWithResignJudgement> agrInfo) {
        this.agrInfo = agrInfo;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
