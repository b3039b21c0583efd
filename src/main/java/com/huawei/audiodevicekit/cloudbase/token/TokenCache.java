package com.huawei.audiodevicekit.cloudbase.token;

import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenInfo;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.AesCbc;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Token cache
 *
 */
public class TokenCache {
    /**
     * Stored in encrypted form; getAccessToken returns the decrypted value.
     */
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Decrypted token held in memory, filled by setAccessToken or lazily by getAccessToken.
     */
    private transient String originToken;

    @SerializedName("expire_at")
    private long expireAt;

    @SerializedName("token_info")
    private TokenInfo tokenInfo;

    /**
     * get accessToken
     *
     * @return accessToken
     */
    public String getAccessToken() {
        // Decrypts only while originToken is empty, so an instance read from JSON decrypts on
        // first access and reuses the result afterwards.
        if (StringUtils.isEmpty(originToken)) {
            originToken = Plugin.get(AesCbc.class).decrypt(accessToken);
        }
        return originToken;
    }

    /**
     * get expire at
     *
     * @return expire at
     */
    public long getExpireAt() {
        return expireAt;
    }

    /**
     * get token info
     *
     * @return token info
     */
    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    /**
     * is valid
     *
     * @return is valid
     */
    public boolean isValid() {
        // Checks presence and a positive expireAt only, not the current time;
        // TokenHelper.checkTokenCache also compares expireAt with the clock.
        return StringUtils.isNotEmpty(accessToken) && expireAt > 0 && tokenInfo != null;
    }

    /**
     * set access token
     *
     * @param accessToken access token
     */
    public void setAccessToken(String accessToken) {
        // Keeps the plain value so a later getAccessToken on this instance needs no decryption.
        originToken = accessToken;
        this.accessToken = Plugin.get(AesCbc.class).encrypt(accessToken);
    }

    /**
     * set expire at
     *
     * @param expireAt expire at
     */
    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    /**
     * set token info
     *
     * @param tokenInfo token info
     */
    public void setTokenInfo(TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }
}
