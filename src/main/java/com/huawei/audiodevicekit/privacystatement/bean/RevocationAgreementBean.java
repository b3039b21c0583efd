/*
 * Names one agreement to revoke by its type, country and language. RevocationAgreementsRequest
 * collects these in its revokeInfo list.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

/**
 * One agreement of a revocation request.
 */
public class RevocationAgreementBean {
    /**
     * agrType stays 0 and the two strings stay null until their setters run.
     */
    private int agrType;
    private String country;
    private String language;

    public int getAgrType() {
        return agrType;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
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
}
