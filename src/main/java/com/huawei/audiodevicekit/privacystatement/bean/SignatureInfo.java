/*
 * Describes one agreement in a signing request: its type, country, language and branch, whether
 * the user agreed, and a content tag. Every field keeps its Java default (0, null or false) until
 * set.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

/**
 * One agreement of a signing request: agreed or refused, for a country, language and branch.
 */
public class SignatureInfo {
    private int agrType;
    private String country;
    private String language;
    /**
     * Holds false when the user refused and also when nothing was set, so those two cases look the
     * same.
     */
    private boolean isAgree;
    private String contentTag;
    /**
     * Branch of the agreement. It is the same kind of id as branchId in AgreementInfo and in the
     * version query beans.
     */
    private int branchId;

    public int getAgrType() {
        return agrType;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public String getContentTag() {
        return contentTag;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setAgrType(int agrType) {
        this.agrType = agrType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Sets isAgree. It pairs with the isAgree() getter.
     */
    public void setAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }
}
