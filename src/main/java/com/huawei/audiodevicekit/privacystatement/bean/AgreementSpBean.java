package com.huawei.audiodevicekit.privacystatement.bean;

/**
 * The locally stored record of the last agreement signing (kept as JSON in the preferences):
 * signed locally and on the server, the signed version, when, by whom, for which country and
 * language, and whether the server state still has to be synchronised (syncNetStatusType).
 */
public class AgreementSpBean {
    private boolean localSigned;
    private boolean netSigned;
    private long signedVersion;
    private long signTime;
    private String sdkVersion;
    private String userId;
    private String countryCode;
    private String language;
    private int syncNetStatusType;

    public boolean isLocalSigned() {
        return localSigned;
    }

    public boolean isNetSigned() {
        return netSigned;
    }

    public long getSignedVersion() {
        return signedVersion;
    }

    public long getSignTime() {
        return signTime;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getUserId() {
        return userId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguage() {
        return language;
    }

    public int getSyncNetStatusType() {
        return syncNetStatusType;
    }

    public void setLocalSigned(boolean localSigned) {
        this.localSigned = localSigned;
    }

    public void setNetSigned(boolean netSigned) {
        this.netSigned = netSigned;
    }

    public void setSignedVersion(long signedVersion) {
        this.signedVersion = signedVersion;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSyncNetStatusType(int syncNetStatusType) {
        this.syncNetStatusType = syncNetStatusType;
    }
}
