/*
 * Keeps up to three resolved access tokens in the Cache plugin, each stored as JSON under a fixed
 * slot key. resolveToken first scans the slots for an unexpired entry whose decrypted token
 * matches, deleting stale entries as it goes; only on a miss does it decode the token through
 * OauthAdapter, build a TokenCache whose expiry is derived from the token's lifetime, and store it
 * with cacheToken. Validity is checked again on every read against the current time, so entries
 * expire without any background cleanup.
 */
package com.huawei.audiodevicekit.cloudbase.token;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.cloudbase.authorization.AuthorizationUtils;
import com.huawei.audiodevicekit.cloudbase.oauth.OauthAdapter;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenInfo;
import com.huawei.audiodevicekit.kitutils.cache.Cache;
import com.huawei.audiodevicekit.kitutils.json.Json;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Token Helper
 *
 */
public final class TokenHelper {
    private static final String TAG = "CloudBase_TokenHelper";

    /**
     * Fixed slot keys, so at most three tokens are cached at once; list order decides which slot
     * wins when several are free or tie on expiry.
     */
    public static final List<String> TOKEN_CACHE_KEYS = Arrays.asList("TOKEN_CACHE_1", "TOKEN_CACHE_2", "TOKEN_CACHE_3");

    private TokenHelper() {
    }

    /**
     * add token to cache
     *
     * @param cache token cache to add
     * @return result
     */
    public static boolean cacheToken(TokenCache cache) {
        // Null, empty, expired or badly described tokens are never written, so every stored entry
        // passed this check at write time.
        if (!checkTokenCache(cache)) {
            return false;
        }

        long earliestTime = Long.MAX_VALUE;
        // Slot choice: the first empty or invalid slot in list order, or else the slot expiring
        // soonest, e.g. expiries 500, 200, 300 pick index 1.
        int index = -1;
        for (int i = 0; i < TOKEN_CACHE_KEYS.size(); i++) {
            String tokenCacheKey = TOKEN_CACHE_KEYS.get(i);
            // An absent key yields "", which parses to null and so counts as a free slot.
            TokenCache preCache = parseTokenCache(getCache().getString(tokenCacheKey, ""));
            if (!checkTokenCache(preCache)) {
                index = i;
                break;
            }
            long expireAt = preCache.getExpireAt();
            // Strict less-than keeps the earlier slot when two expiries are equal.
            if (expireAt < earliestTime) {
                earliestTime = expireAt;
                index = i;
            }
        }
        // index stays -1 only if every valid slot expires at Long.MAX_VALUE; slot 0 is then
        // overwritten.
        index = Math.max(0, index);
        String savedKey = TOKEN_CACHE_KEYS.get(index);
        // The JSON holds the encrypted access_token, expire_at and token_info; the transient plain
        // token is not written.
        getCache().save(savedKey, Plugin.get(Json.class).toJson(cache));
        return true;
    }

    /**
     * check token cache
     *
     * @param cache token cache
     * @return result
     */
    public static boolean checkTokenCache(TokenCache cache) {
        if (cache == null) {
            return false;
        }

        // getAccessToken decrypts lazily; expireAt is compared with System.currentTimeMillis, so
        // it is taken as epoch milliseconds.
        return StringUtils.isNotEmpty(cache.getAccessToken())
            && cache.getExpireAt() > System.currentTimeMillis() && checkTokenInfo(cache.getTokenInfo());
    }

    /**
     * check token info
     *
     * @param tokenInfo token info
     * @return result
     */
    private static boolean checkTokenInfo(TokenInfo tokenInfo) {
        if (tokenInfo == null) {
            return false;
        }
        return tokenInfo.getExpireIn() > 0 && tokenInfo.getType() >= 0;
    }

    /**
     * resolve token
     *
     * @param token token need to resolve
     * @return token info
     */
    private static TokenInfo doResolveToken(String token) {
        try {
            // Any exception while decoding is logged and turned into null, so callers see one
            // failure value.
            TokenInfo tokenInfo = OauthAdapter.getTokenInfo(token);
            if (!checkTokenInfo(tokenInfo)) {
                Plugin.get(Logger.class).e(TAG, "resolve token info failed");
                return null;
            }
            Plugin.get(Logger.class).i(TAG, "decode AT success");
            return tokenInfo;
        } catch (Exception e) {
            Plugin.get(Logger.class).e(TAG, e, "get token info failed");
            return null;
        }
    }

    /**
     * find token from cache
     *
     * @param token targe token
     * @return token cache
     */
    public static TokenCache findTokenInCache(String token) {
        // Entries that fail to parse are skipped but kept, while parsed but invalid ones are
        // deleted as a side effect of the lookup.
        for (String tokenCacheKey : TOKEN_CACHE_KEYS) {
            String tokenCacheValue = getCache().getString(tokenCacheKey, "");
            TokenCache cache = parseTokenCache(tokenCacheValue);
            if (cache == null) {
                continue;
            }
            if (!checkTokenCache(cache)) {
                getCache().del(tokenCacheKey);
                continue;
            }
            // The comparison uses the decrypted token, since the stored JSON only holds the
            // encrypted form.
            if (Objects.equals(token, cache.getAccessToken())) {
                return cache;
            }
        }
        return null;
    }

    /**
     * get cache loader
     *
     * @return cache loader
     */
    private static Cache getCache() {
        return Plugin.get(Cache.class);
    }

    /**
     * parse token cache
     *
     * @param tokenCacheValue token cache value
     * @return token cache
     */
    private static TokenCache parseTokenCache(String tokenCacheValue) {
        if (StringUtils.isEmpty(tokenCacheValue)) {
            return null;
        }
        try {
            return Plugin.get(Json.class).fromJson(tokenCacheValue, TokenCache.class);
        } catch (JsonSyntaxException e) {
            Plugin.get(Logger.class).e(TAG, "parse token info failed");
            return null;
        }
    }

    /**
     * resolve token
     *
     * @param token token to resolve
     * @return token cache
     */
    public static TokenCache resolveToken(String token) {
        if (StringUtils.isEmpty(token)) {
            return null;
        }

        // 获取本地缓存
        TokenCache tokenCache = findTokenInCache(token);
        if (tokenCache != null) {
            Plugin.get(Logger.class).i(TAG, "find token in cache:");
            return tokenCache;
        }

        // 获取新的缓存信息
        TokenInfo tokenInfo = doResolveToken(token);
        if (tokenInfo == null) {
            Plugin.get(Logger.class).e(TAG, "resolve token failed");
            return null;
        }

        TokenCache newCache = new TokenCache();
        newCache.setTokenInfo(tokenInfo);
        // Keeps the plain token in memory and stores the encrypted copy for serialization.
        newCache.setAccessToken(token);
        newCache.setExpireAt(AuthorizationUtils.checkAndCalcExpiresAt(tokenInfo.getExpireIn()));
        // The result is ignored: if the computed expiry is not in the future, the new cache is
        // returned but not stored.
        cacheToken(newCache);
        return newCache;
    }
}
