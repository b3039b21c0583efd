package com.huawei.audiodevicekit.cloudbase.authorization;

/**
 * The signed-in user's authorization: the user's ids and token.
 */
public class UserAuthorization extends Authorization {
    private String userId;

    private String openId;

    private String unionId;

    public UserAuthorization(String appId, String appSecret) {
        super(appId, appSecret);
    }

    /**
     * The user signed in.
     *
     * @param userId the user id
     * @param openId the open id
     * @param unionId the union id
     * @param accessToken the access token
     * @param expiresIn seconds until the token expires
     */
    public void login(String userId, String openId, String unionId, String accessToken, long expiresIn) {
        this.userId = emptyIfNull(userId);
        this.openId = emptyIfNull(openId);
        this.unionId = emptyIfNull(unionId);
        ready(accessToken, expiresIn);
    }

    /**
     * The user signed out: the ids and the token are dropped.
     */
    public void logout() {
        this.userId = "";
        this.openId = "";
        this.unionId = "";
        cancel();
    }

    public String getUserId() {
        return userId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    /**
     * What tells the user apart for limits: the user id.
     *
     * @return the user id
     */
    public String getUserIdentity() {
        return userId;
    }
}
