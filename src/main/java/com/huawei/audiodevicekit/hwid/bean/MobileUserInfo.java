package com.huawei.audiodevicekit.hwid.bean;

/**
 * <p>
 * 华为账号用户信息（用户信息接口的响应）
 * </p>
 */
public class MobileUserInfo {
    /**
     * Fields stay null until set or filled from a response.
     */
    private String userID;

    private String openID;

    private String displayName;

    private String headPictureURL;

    private String nationalCode;

    private String srvNationalCode;

    /**
     * Not part of the response: set by the caller to the token the information was read with.
     */
    private String accessToken;

    /**
     * get userID
     *
     * @return String
     */
    public String getUserID() {
        return userID;
    }

    /**
     * get openID
     *
     * @return String
     */
    public String getOpenID() {
        return openID;
    }

    /**
     * get displayName
     *
     * @return String
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * get headPictureURL
     *
     * @return String
     */
    public String getHeadPictureURL() {
        return headPictureURL;
    }

    /**
     * get nationalCode
     *
     * @return String
     */
    public String getNationalCode() {
        return nationalCode;
    }

    /**
     * get srvNationalCode
     *
     * @return String
     */
    public String getSrvNationalCode() {
        return srvNationalCode;
    }

    /**
     * get accessToken
     *
     * @return String
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * set accessToken
     *
     * @param accessToken String
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
