package com.huawei.audiodevicekit.framework.bigdata.bean;

/**
 * 手机端的信息
 */
public class PhoneEnv {
    private String phoneVersion;
    private String appVersion;
    private String androidId;
    /**
     * HiAEventData sends this on unchanged as phone_sn; this class does not hash it.
     */
    private String phoneSnSha256;
    /**
     * The reporting code hashes udid itself with Sha256Utils (phone_digest and HiAEventData.udid),
     * so this field is read as given.
     */
    private String udid;
    private String phoneFactory;
    private String phoneProductName;
    private String phoneLanguage;
    private String appResolution;
    private String networkType;
    private String appSessionId;
    /**
     * Joined after appVersion with '|' to form key_app_ver, e.g. "3.1" and "p" give "3.1|p".
     */
    private String appPkgName;
    private String channelType;
    /**
     * userId and userIdSha256 are set independently; neither setter updates the other. HiAUtils
     * sends only userIdSha256, and only when portrait data collection is allowed.
     */
    private String userId;
    private String userIdSha256;

    /**
     * key生成函数
     *
     * @param phoneVersion phoneVersion
     * @param appVersion appVersion
     * @return key string
     */
    public static String uniqueKey(String phoneVersion, String appVersion) {
        // Joins the two parts with '_' and no escaping; null prints as "null". Example: ("12",
        // "3.1") gives "12_3.1", (null, "3.1") gives "null_3.1". Parts holding '_' can collide:
        // ("a_b", "c") and ("a", "b_c") both give "a_b_c".
        return String.format("%s_%s", phoneVersion, appVersion);
    }

    /**
     * getter
     *
     * @return androidId
     */
    public String getAndroidId() {
        return androidId;
    }

    /**
     * getter
     *
     * @return appPkgName
     */
    public String getAppPkgName() {
        return appPkgName;
    }

    /**
     * getter
     *
     * @return appResolution
     */
    public String getAppResolution() {
        return appResolution;
    }

    /**
     * getter
     *
     * @return appSessionId
     */
    public String getAppSessionId() {
        return appSessionId;
    }

    /**
     * getter
     *
     * @return appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * getter
     *
     * @return channelType
     */
    public String getChannelType() {
        return channelType;
    }

    /**
     * getter
     *
     * @return networkType
     */
    public String getNetworkType() {
        return networkType;
    }

    /**
     * getter
     *
     * @return phoneFactory
     */
    public String getPhoneFactory() {
        return phoneFactory;
    }

    /**
     * getter
     *
     * @return phoneLanguage
     */
    public String getPhoneLanguage() {
        return phoneLanguage;
    }

    /**
     * getter
     *
     * @return phoneProductName
     */
    public String getPhoneProductName() {
        return phoneProductName;
    }

    /**
     * getter
     *
     * @return phoneSnSha256
     */
    public String getPhoneSnSha256() {
        return phoneSnSha256;
    }

    /**
     * getter
     *
     * @return phoneVersion
     */
    public String getPhoneVersion() {
        return phoneVersion;
    }

    /**
     * getter
     *
     * @return udid
     */
    public String getUdid() {
        return udid;
    }

    /**
     * getter
     *
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * getter
     *
     * @return userIdSha256
     */
    public String getUserIdSha256() {
        return userIdSha256;
    }

    /**
     * setter
     *
     * @param androidId androidId
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * setter
     *
     * @param appPkgName appPkgName
     */
    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    /**
     * setter
     *
     * @param appResolution appResolution
     */
    public void setAppResolution(String appResolution) {
        this.appResolution = appResolution;
    }

    /**
     * setter
     *
     * @param appSessionId appSessionId
     */
    public void setAppSessionId(String appSessionId) {
        this.appSessionId = appSessionId;
    }

    /**
     * setter
     *
     * @param appVersion appVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * setter
     *
     * @param channelType channelType
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * setter
     *
     * @param networkType networkType
     */
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * setter
     *
     * @param phoneFactory phoneFactory
     */
    public void setPhoneFactory(String phoneFactory) {
        this.phoneFactory = phoneFactory;
    }

    /**
     * setter
     *
     * @param phoneLanguage phoneLanguage
     */
    public void setPhoneLanguage(String phoneLanguage) {
        this.phoneLanguage = phoneLanguage;
    }

    /**
     * setter
     *
     * @param phoneProductName phoneProductName
     */
    public void setPhoneProductName(String phoneProductName) {
        this.phoneProductName = phoneProductName;
    }

    /**
     * setter
     *
     * @param phoneSnSha256 phoneSnSha256
     */
    public void setPhoneSnSha256(String phoneSnSha256) {
        this.phoneSnSha256 = phoneSnSha256;
    }

    /**
     * setter
     *
     * @param phoneVersion phoneVersion
     */
    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    /**
     * setter
     *
     * @param udid udid
     */
    public void setUdid(String udid) {
        this.udid = udid;
    }

    /**
     * setter
     *
     * @param userId userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * setter
     *
     * @param userIdSha256 userIdSha256
     */
    public void setUserIdSha256(String userIdSha256) {
        this.userIdSha256 = userIdSha256;
    }

    /**
     * unique key生成函数
     *
     * @return unique key
     */
    public String uniqueKey() {
        // Built from the current fields, so a key stored earlier no longer matches once either
        // version setter is called.
        return uniqueKey(phoneVersion, appVersion);
    }
}
