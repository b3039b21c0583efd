/*
 * Describes the user's signature state for one agreement as the server reports it: type, country,
 * language, whether the user agreed, whether a new signature is needed, the newest version and the
 * sign time. Fields keep their Java defaults until set.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

/**
 * The user's signature state of one agreement, as the server reports it.
 */
public class UserSignatureStatus {
    private int agrType;
    private String country;
    private String language;
    /**
     * False both for a refusal and for no value, just as in SignatureInfo.
     */
    private boolean isAgree;
    /**
     * True means the user must sign this agreement again.
     */
    private boolean needSign;
    /**
     * Newest version of the agreement, held as a long. It is 0 until set.
     */
    private long newestVersion;
    /**
     * Sign time as a long. It is 0 until set.
     */
    private long signTime;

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

    public boolean isNeedSign() {
        return needSign;
    }

    public long getNewestVersion() {
        return newestVersion;
    }

    public long getSignTime() {
        return signTime;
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

    public void setAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }

    public void setNewestVersion(long newestVersion) {
        this.newestVersion = newestVersion;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }
}
