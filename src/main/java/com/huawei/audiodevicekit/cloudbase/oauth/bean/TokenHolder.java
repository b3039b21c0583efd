/*
 * Holds a token endpoint's JSON answer, which Gson fills by the snake_case keys in the
 * SerializedName annotations.
 */
package com.huawei.audiodevicekit.cloudbase.oauth.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the OAuth token endpoint.
 */
public class TokenHolder {
    @SerializedName("access_token")
    private String accessToken;

    /**
     * If the answer omits this key, the value stays 0.
     */
    @SerializedName("expires_in")
    private long expiresIn;

    /**
     * A string field missing from the answer stays null.
     */
    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
