/*
 * Wraps the list of agreements to revoke. The list is kept as passed, not copied, and stays null
 * until setRevokeInfo runs.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

import java.util.List;

/**
 * Request for revoking agreements.
 */
public class RevocationAgreementsRequest {
    private List<RevocationAgreementBean> revokeInfo;

    public List<RevocationAgreementBean> getRevokeInfo() {
        return revokeInfo;
    }

    public void setRevokeInfo(List<RevocationAgreementBean> revokeInfo) {
        this.revokeInfo = revokeInfo;
    }
}
