/*
 * Carries the type, branch and country of one agreement from the recent-agreements query, with
 * plain getters and setters.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

/**
 * One agreement of a query of the user's recent agreements.
 */
public class AgreementInfo {
    private int agrType;
    private int branchId;
    private String country;

    public int getAgrType() {
        return agrType;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getCountry() {
        return country;
    }

    public void setAgrType(int agrType) {
        this.agrType = agrType;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Prints all three fields for logging. An unset country prints as "null" and unset ints print
     * as 0.
     */
    @Override
    public String toString() {
        return "AgreementInfo{agrType=" + agrType + ", branchId=" + branchId + ", country=" + country + '}';
    }
}
