package com.huawei.audiodevicekit.datarouter.base.manager.user;

/**
 * The signed-in account as the data router keeps it
 */
public interface UserInfo {
    String getUid();

    String getOpenId();

    String getUnionId();

    String getDisplayName();

    String getPhotoUriString();

    String getCountryCode();

    String getAccessToken();

    String getDecryptedAccessToken();

    String getRefreshToken();

    long getExpirationTimeSecs();
}
