// Stand-in for the HMS account SDK's AuthHuaweiId (com.huawei.hms:hwid), which no registry
// serves: the signed-in account that a sign-in hands back. An account made with the no-argument
// constructor is empty (all fields null, expiry 0). Only the members the app calls, plus the
// full constructor through which a run's own sign-in (HuaweiIdAuthManager.standInSignIn) names
// its account.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private String uid;
    private String openId;
    private String unionId;
    private String displayName;
    private String avatarUriString;
    private String accessToken;
    private String countryCode;
    private String serviceCountryCode;
    private long expirationTimeSecs;

    public AuthHuaweiId() {
    }

    public AuthHuaweiId(String uid, String openId, String unionId, String displayName, String avatarUriString,
            String accessToken, String countryCode, String serviceCountryCode, long expirationTimeSecs) {
        this.uid = uid;
        this.openId = openId;
        this.unionId = unionId;
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
        this.accessToken = accessToken;
        this.countryCode = countryCode;
        this.serviceCountryCode = serviceCountryCode;
        this.expirationTimeSecs = expirationTimeSecs;
    }

    public String getUid() {
        return uid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getServiceCountryCode() {
        return serviceCountryCode;
    }

    public long getExpirationTimeSecs() {
        return expirationTimeSecs;
    }
}
