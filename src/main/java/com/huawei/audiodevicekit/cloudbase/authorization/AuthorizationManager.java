/*
 * Holds, as a process-wide singleton, the app and user Authorization objects, and blocks callers
 * until the one their option selects is ready. Each kind can be registered once until reset clears
 * both. Waiting threads are counted in readyCounter and parked on readySyncer; Authorization calls
 * notifyReady after each ready or cancel, which releases one permit per counted waiter.
 */
package com.huawei.audiodevicekit.cloudbase.authorization;

import com.huawei.audiodevicekit.cloudbase.exception.CloudBaseException;
import com.huawei.audiodevicekit.cloudbase.http.authorizaion.AuthorizationOption;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * 授权信息缓存，管理 App、用户授权对象
 * </p>
 */
public final class AuthorizationManager {
    private static final String TAG = "CloudBase_AuthorizationManager";

    private static final AuthorizationManager INSTANCE = new AuthorizationManager();

    private AppAuthorization appAuthorization;

    private UserAuthorization userAuthorization;

    // 默认为0，需要登陆授权完成后唤醒使用cloudbase的代码
    private Semaphore readySyncer = new Semaphore(0);

    private AtomicInteger readyCounter = new AtomicInteger(0);

    private AuthorizationManager() {
    }

    /**
     * @return {@link AuthorizationManager}单例对象
     */
    public static AuthorizationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Throws when obj is non-null, which rejects a second registration.
     */
    private void requireNull(Object obj, String errMsg) {
        if (obj != null) {
            throw new CloudBaseException(errMsg);
        }
    }

    public AppAuthorization getApp() {
        return this.appAuthorization;
    }

    /**
     * Returns the user authorization only when both flags are true; any other combination returns
     * the app authorization, which may be null if none is registered.
     */
    public Authorization getAppOrUser(boolean prioritizeUserAuth, boolean enableAppAuth) {
        if (prioritizeUserAuth && enableAppAuth) {
            return this.userAuthorization;
        } else {
            return this.appAuthorization;
        }
    }

    public UserAuthorization getUser() {
        return this.userAuthorization;
    }

    public void notifyReady() {
        // Reading and zeroing the count in one step means each waiter is released once, even if
        // several threads notify at the same time.
        int counts = this.readyCounter.getAndSet(0);
        if (counts > 0) {
            this.readySyncer.release(counts);
        }
    }

    public void register(UserAuthorization user) {
        this.requireNull(this.userAuthorization, "user authorization registers duplicated");
        this.userAuthorization = user;
    }

    public void register(AppAuthorization app) {
        this.requireNull(this.appAuthorization, "app authorization registers duplicated");
        this.appAuthorization = app;
    }

    public void reset() {
        this.userAuthorization = null;
        this.appAuthorization = null;

        // New instances replace the old ones instead of being drained, so counts and permits from
        // earlier waits do not carry over.
        this.readySyncer = new Semaphore(0);
        this.readyCounter = new AtomicInteger(0);
    }

    /**
     * 等待鉴权初始化完成
     *
     * @param option 鉴权选项
     */
    public final void waitUntilInitialization(AuthorizationOption option, boolean prioritizeUserAuth, boolean enableAppAuth) {
        if (!option.isWaitUntilReady()) {
            return;
        }

        Authorization authorization;
        // Selection follows this order: user, then app, then whichever getAppOrUser picks; with
        // none enabled there is nothing to wait for.
        if (option.isUserEnable()) {
            authorization = this.getUser();
        } else if (option.isAppEnable()) {
            authorization = this.getApp();
        } else if (option.isAppOrUserEnable()) {
            authorization = this.getAppOrUser(prioritizeUserAuth, enableAppAuth);
        } else {
            return;
        }

        // 用户已完成鉴权初始化，无需等待授权完成
        if (authorization != null && authorization.isReady()) {
            // 唤醒其他正在等待的线程
            this.notifyReady();
            return;
        }

        // 需要等待用户授权信息初始化
        try {
            // 统计有多少次登陆认证导致线程等待操作
            this.readyCounter.incrementAndGet();
            // Times out after getReadyTimeout seconds; on timeout the method just returns after
            // logging false.
            boolean result = this.readySyncer.tryAcquire(1, option.getReadyTimeout(),
                    TimeUnit.SECONDS);
            Plugin.get(Logger.class).w(TAG, "wait until initialization done, result:%s",
                    result);
        } catch (InterruptedException e) {
            Plugin.get(Logger.class).e(TAG, e, "wait for authorization initialization failed");
        }
    }
}
