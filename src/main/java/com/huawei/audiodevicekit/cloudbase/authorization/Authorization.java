/*
 * Keeps one app's access token, its absolute expiry and a ready flag, and coordinates token
 * refreshes between threads. Callers that find a token stale call notifyRefreshToken: the first
 * caller runs the subscribed refresh callback, and every caller blocks on refreshSyncer for up to
 * refreshTimeout seconds. Either ready overload, or cancel, ends the wait through
 * notifyTokenRefreshed, which releases one permit per counted caller and also wakes threads
 * waiting in AuthorizationManager. The expiry value -1 means no expiry is known, so isExpired
 * reports false.
 */
package com.huawei.audiodevicekit.cloudbase.authorization;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.cloudbase.TimeUtils;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenInfo;
import com.huawei.audiodevicekit.cloudbase.token.TokenCache;
import com.huawei.audiodevicekit.cloudbase.token.TokenHelper;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * 授权基类
 * </p>
 */
public abstract class Authorization {
    private static final String TAG = "CloudBase_Authorization";

    /**
     * One worker thread, shared by all instances, that runs token resolution submitted from the
     * main thread.
     */
    private static final ExecutorService TOKEN_POOL = Executors.newSingleThreadExecutor();

    private String accessToken;

    private String appId;

    private String appSecret;

    /**
     * Absolute expiry in the same clock as TimeUtils.now(); -1 disables expiry checks.
     */
    private long atExpiresAt = -1;

    private Runnable refreshCallback;

    /**
     * Starts with zero permits, so callers of notifyRefreshToken block until notifyTokenRefreshed
     * releases permits.
     */
    private final Semaphore refreshSyncer = new Semaphore(0);

    private final AtomicBoolean isTokenRefreshing = new AtomicBoolean(false);

    /**
     * Counts callers waiting for the refresh now in progress; notifyTokenRefreshed resets it and
     * releases that many permits.
     */
    private final AtomicInteger tokenRefreshCounter = new AtomicInteger(0);

    private final AtomicBoolean isReady = new AtomicBoolean(false);

    protected Authorization(String appId, String appSecret) {
        this.initAppInfo(appId, appSecret);
    }

    private void checkThreadAndExecute(Runnable runnable) {
        // The check goes by thread name alone: a thread named "main" hands the work to TOKEN_POOL
        // and returns at once, and any other thread runs it inline.
        if (!Objects.equals(Thread.currentThread().getName(), "main")) {
            runnable.run();
        } else {
            // 在主线程中时切换到其他线程执行
            Plugin.get(Logger.class)
                    .w(TAG, "execute authorization in main thread, switch to other thread");
            TOKEN_POOL.execute(runnable);
        }
    }

    private void notifyTokenRefreshed() {
        // Permits are released only while a refresh is marked in progress, and the flag is cleared
        // in the same step, so a second notification releases nothing.
        if (this.isTokenRefreshing.compareAndSet(true, false)) {
            int counter = this.tokenRefreshCounter.getAndSet(0);
            Plugin.get(Logger.class)
                    .i(TAG, "finish %d token refresh actions", counter);
            this.refreshSyncer.release(counter);
        }
        // Waiters in AuthorizationManager are woken whether or not a refresh was in progress.
        AuthorizationManager.getInstance().notifyReady();
        Plugin.get(Logger.class).i(TAG, "finishing token refresh");
    }

    /**
     * <p>
     * 取消当前的授权信息
     * </p>
     */
    public final void cancel() {
        this.accessToken = null;
        this.isReady.set(false);
        this.atExpiresAt = -1L;
        // Clearing the token also wakes any thread still waiting on a refresh, so it stops
        // blocking before its timeout.
        this.notifyTokenRefreshed();
    }

    protected String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppSecret() {
        return this.appSecret;
    }

    public final long getAtExpiresAt() {
        return this.atExpiresAt;
    }

    public final void initAppInfo(String appId, String appSecret) {
        this.appId = emptyIfNull(appId);
        this.appSecret = emptyIfNull(appSecret);
    }

    /**
     * 检查授权是否过期
     *
     * @return {@code true}，如果授权过期，否则{@code false}
     */
    public final boolean isExpired() {
        // A negative expiry means none is known, so the token is never treated as expired.
        if (this.atExpiresAt < 0) {
            return false;
        }
        return TimeUtils.now() > this.atExpiresAt;
    }

    /**
     * 检查是否已登录、授权
     *
     * @return {@code true}，登录、授权完成，否则{@code false}
     */
    public final boolean isReady() {
        return this.isReady.get();
    }

    protected String notEmpty(String str, String errMsg) {
        if (StringUtils.isEmpty(str)) {
            throw new IllegalArgumentException(errMsg);
        } else {
            return str;
        }
    }

    /**
     * 触发刷新令牌
     *
     * <p>
     * 调用订阅的刷新令牌回调，并等待刷新完成
     * </p>
     */
    public final void notifyRefreshToken() {
        if (this.refreshCallback == null) {
            Plugin.get(Logger.class)
                    .w(TAG, "token refresh callback is empty, framework can't refresh token automatic");
            return;
        }

        // The increment comes before the wait, so notifyTokenRefreshed counts this caller and
        // releases a permit for it.
        int counter = this.tokenRefreshCounter.getAndIncrement();
        if (counter > 0) {
            Plugin.get(Logger.class).i(TAG, "there are %d token refresh actions before",
                    counter);
        }

        // Only the caller that turns the flag from false to true runs the callback; later callers
        // just wait for that same refresh.
        if (this.isTokenRefreshing.compareAndSet(false, true)) {
            this.refreshCallback.run();
        }

        try {
            // Returns false if no permit arrives within the timeout; the result is only logged, so
            // callers go on without knowing whether the token changed.
            boolean result = this.refreshSyncer.tryAcquire(1, this.refreshTimeout(), TimeUnit.SECONDS);
            Plugin.get(Logger.class).w(TAG, "token refresh done, result: %s", result);
        } catch (InterruptedException e) {
            Plugin.get(Logger.class).e(TAG, e, "wait for token refresh failed");
        }
    }

    /**
     * 授权，完成Token初始化
     *
     * @param accessToken 授权Token
     */
    public final void ready(@NonNull String accessToken) {
        // The token is stored right away, before the possibly asynchronous resolution below
        // finishes, so getAccessToken returns it at once.
        this.accessToken = notEmpty(accessToken, "access token can not be null or empty");
        this.checkThreadAndExecute(() -> {
            TokenCache cache = TokenHelper.resolveToken(accessToken);
            if (cache == null) {
                // When the token cannot be resolved, expiresIn -1 gives -301 seconds after the
                // five-minute margin, so checkAndCalcExpiresAt returns -1 and expiry checks stay
                // off.
                this.ready(accessToken, -1);
                return;
            }
            this.setTokenInfo(cache.getTokenInfo(), cache.getExpireAt());
            this.isReady.set(true);
            this.notifyTokenRefreshed();
        });
    }

    /**
     * @return 单位为秒
     */
    public final int refreshTimeout() {
        return 10;
    }

    protected void setTokenInfo(TokenInfo tokenInfo, long oauthExpiresAt) {
        // The appId carried by the token is preferred over the one passed to the constructor.
        this.appId = ObjectUtils.defaultIfNull(tokenInfo.getAppid(), this.appId);
        // Only a positive expiry replaces the stored one, so a zero or negative value keeps the
        // previous expiry.
        this.atExpiresAt = oauthExpiresAt > 0 ? oauthExpiresAt : this.atExpiresAt;
        Plugin.get(Logger.class).i(TAG, "token expire in %s", new Date(this.atExpiresAt));
    }

    /**
     * 订阅刷新令牌事件
     *
     * @param callback 回调逻辑，不能为空
     */
    public final void subscribeRefreshTokenEvent(Runnable callback) {
        // Only the first callback is kept: subscribing the same one again does nothing, and a
        // different one is logged and ignored until unsubscribeRefreshTokenEvent clears the slot.
        if (this.refreshCallback != null) {
            if (this.refreshCallback == callback) {
                return;
            }

            Plugin.get(Logger.class).e(TAG, "token refresh callback is duplicated");
            return;
        }
        this.refreshCallback = callback;
    }

    /**
     * 取消刷新令牌订阅
     */
    public final void unsubscribeRefreshTokenEvent() {
        this.refreshCallback = null;
    }

    /**
     * 授权，完成Token初始化
     *
     * @param accessToken 授权Token
     * @param expiresIn   Token过期时长，单位秒
     */
    public final void ready(@NonNull String accessToken, long expiresIn) {
        this.accessToken = notEmpty(accessToken, "access token can not be null or empty");
        // The expiry is computed from the current time minus a five-minute margin; see
        // checkAndCalcExpiresAt.
        this.atExpiresAt = AuthorizationUtils.checkAndCalcExpiresAt(expiresIn);
        this.isReady.set(true);
        this.notifyTokenRefreshed();
    }
}
