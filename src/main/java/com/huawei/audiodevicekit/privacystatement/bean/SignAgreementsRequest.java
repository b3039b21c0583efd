/*
 * Wraps the SignatureInfo list of a signing request. The list stays null until setSignInfo runs.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

import java.util.List;

/**
 * Request for signing agreements.
 */
public class SignAgreementsRequest {
    private List<SignatureInfo> signInfo;

    public List<SignatureInfo> getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(List<SignatureInfo> signInfo) {
        this.signInfo = signInfo;
    }
}
