/*
 * Holds the authorization settings resolved for one API by AuthorizationUtils: the type that
 * applies, the matchers that trigger a token refresh, and the wait settings. The whole object is
 * passed to AuthorizationManager.waitUntilInitialization by AuthorizationInterceptor; all fields
 * are final.
 */
package com.huawei.audiodevicekit.cloudbase.http.authorizaion;

import com.huawei.audiodevicekit.cloudbase.http.matcher.Matcher;

import java.util.List;

/**
 * 最终的鉴权配置
 */
public class AuthorizationOption {
    /**
     * 标明当前使用的鉴权类型
     */
    private final AuthorizationType authorizationType;

    /**
     * 作为刷新token条件的匹配器列表，如果为空则不会因响应刷新token
     */
    private final List<Matcher> refreshMatcher;

    /**
     * Copied from the annotation's waitUntilReady; the option built for disabled authorization
     * uses false and 0.
     */
    private final boolean isWaitUntilReady;

    private final long readyTimeout;

    public AuthorizationOption(AuthorizationType authorizationType,
                               List<Matcher> refreshMatcher,
                               boolean isWaitUntilReady,
                               long readyTimeout) {
        this.authorizationType = authorizationType;
        // Stored as given, not copied; AuthorizationUtils supplies either an empty list or one
        // sorted by matcher order.
        this.refreshMatcher = refreshMatcher;
        this.isWaitUntilReady = isWaitUntilReady;
        this.readyTimeout = readyTimeout;
    }

    public AuthorizationType getAuthorizationType() {
        return authorizationType;
    }

    public long getReadyTimeout() {
        return readyTimeout;
    }

    public List<Matcher> getRefreshMatcher() {
        return refreshMatcher;
    }

    /**
     * Each check compares against the single stored type, so at most one of the three is true, and
     * UNKNOWN makes all of them false.
     */
    public boolean isAppEnable() {
        return authorizationType == AuthorizationType.APP;
    }

    public boolean isAppOrUserEnable() {
        return authorizationType == AuthorizationType.APP_OR_USER;
    }

    public boolean isUserEnable() {
        return authorizationType == AuthorizationType.USER;
    }

    public boolean isWaitUntilReady() {
        return isWaitUntilReady;
    }
}
