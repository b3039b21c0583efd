package com.huawei.audiodevicekit.privacystatement.bean;

/**
 * One agreement of a version query: its type, country and branch, and the version the user
 * signed last (fromVersion), against which the server judges whether a new signature is needed.
 */
public class AgreementVersionRequestWithResignJudgement {
    private int agrType;
    private String country;
    private int branchId;
    private long fromVersion;

    public int getAgrType() {
        return agrType;
    }

    public String getCountry() {
        return country;
    }

    public int getBranchId() {
        return branchId;
    }

    public long getFromVersion() {
        return fromVersion;
    }

    public void setAgrType(int agrType) {
        this.agrType = agrType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setFromVersion(long fromVersion) {
        this.fromVersion = fromVersion;
    }
}
