package com.huawei.audiodevicekit.privacystatement.bean;

/**
 * The server's answer for one agreement of a version query: the version that matches the request
 * and whether the user must sign again.
 */
public class VersionInformationWithResignJudgement {
    private int agrType;
    private String country;
    private int branchId;
    private long matchedVersion;
    private boolean needSign;

    public int getAgrType() {
        return agrType;
    }

    public String getCountry() {
        return country;
    }

    public int getBranchId() {
        return branchId;
    }

    public long getMatchedVersion() {
        return matchedVersion;
    }

    public boolean getNeedSign() {
        return needSign;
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

    public void setMatchedVersion(long matchedVersion) {
        this.matchedVersion = matchedVersion;
    }

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }
}
