/*
 * Registered UserInfoAdapter plugin that serves the current user and user lookups from in-memory
 * caches backed by stored config and the UserInfo table. It drives login, logout and token refresh
 * from a user info supplier set through onRefresh. login posts the supplied user as a Login event
 * on the data router executor, then blocks that task up to 30 seconds until a Login callback or
 * error counts down the shared latch. logout and each new login clear the cached flag and current
 * user, so the next currentUser call rereads stored config. refreshToken logs the shared
 * UserAuthorization in again with the supplier's token, or logs it out when there is none.
 */
package com.huawei.audiodevicekit.datarouter.definition.user.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cloudbase.authorization.AuthorizationManager;
import com.huawei.audiodevicekit.cloudbase.authorization.UserAuthorization;
import com.huawei.audiodevicekit.cloudbase.oauth.OauthException;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfoAdapter;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.exception.UserNotLoginException;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.datarouter.orm.Statement;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * UserInfoAdapter implementation
 *
 */

@AutoSpi(Plugin.class)
public class UserInfoAdapterImpl implements Plugin<UserInfoAdapter>, UserInfoAdapter {
    private static final String TAG = "DataRouter_UserInfoAdapterImpl";

    /**
     * Cached login flag; null means not yet read, so currentUser loads it once from the stored
     * login status.
     */
    private final AtomicReference<Boolean> isLoginRef = new AtomicReference<>();
    private final AtomicReference<UserInfo> currentUserInfo = new AtomicReference<>();
    /**
     * Maps uid to user and is filled by findUser; only clearCache removes entries, one uid at a
     * time.
     */
    private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<>();
    /**
     * Lets only one login task at a time check status, post the event and wait.
     */
    private final Object loginLock = new Object();

    /**
     * Latch of the login in progress; each login replaces it before posting, and the Login
     * listener counts it down.
     */
    private final AtomicReference<CountDownLatch> latchRef = new AtomicReference<>();
    /**
     * Null until onRefresh; while null, login is ignored and refreshToken logs the authorization
     * out.
     */
    private Supplier<UserInfo> userInfoSupplier;

    /**
     * Drops one user's lookup entry and resets both login caches, so the next currentUser reads
     * stored config again.
     */
    private void clearCache(String userId) {
        userInfoCache.remove(userId);
        isLoginRef.set(null);
        currentUserInfo.set(null);
    }

    /**
     * Throws UserNotLoginException unless the stored login status is TRUE, including when it is
     * null. For example, a first call with a null stored status caches false and throws, and later
     * calls throw from the cache until clearCache resets it.
     */
    @Override
    public UserInfo currentUser() {
        boolean isLogin;
        if (isLoginRef.get() != null) {
            isLogin = isLoginRef.get();
        } else {
            isLogin = Objects.equals(User.Config.Getter.LoginStatus.get(), Boolean.TRUE);
            isLoginRef.set(isLogin);
        }
        if (!isLogin) {
            throw new UserNotLoginException();
        }
        if (currentUserInfo.get() != null) {
            return currentUserInfo.get();
        }
        // Caches the stored current user on first use; if it is null, null is returned and the
        // next call reads config again.
        DataUserInfo dataUserInfo = User.Config.Getter.CurrentUserInfo.get();
        currentUserInfo.set(dataUserInfo);
        return dataUserInfo;
    }

    @Override
    public UserInfo findUser(String userId) {
        // Unknown users are not cached, so each lookup of a missing uid queries the database.
        if (userInfoCache.containsKey(userId)) {
            return userInfoCache.get(userId);
        }
        Statement condition = User.Entity.UserInfo.Uid.eq(userId);
        UserInfo userInfo = User.Data.UserInfo.dao().query(condition);
        if (userInfo != null) {
            userInfoCache.put(userId, userInfo);
        }
        return userInfo;
    }

    @Override
    public void login() {
        if (userInfoSupplier == null) {
            Plugin.get(Logger.class)
                    .w(TAG, "UserInfo Adapter is not start, login action is ignored");
            return;
        }

        // Subscribes under the fixed TAG before the task is submitted; both the success and error
        // callbacks release the latch, so the waiting task wakes either way.
        User.Event.Listener.Login.subscribe(TAG, userInfo -> {
            if (latchRef.get() != null) {
                latchRef.get().countDown();
            }
        }, throwable -> {
            if (latchRef.get() != null) {
                latchRef.get().countDown();
            }
        });
        // Because loginLock stays held while the task awaits the latch, a second login task waits
        // until the one in progress finishes.
        Plugin.get(DataRouterExecutor.class).submit(() -> {
            synchronized (loginLock) {
                if (User.Config.Getter.CurrentUserInfo.get() != null && User.Config.Getter.LoginStatus.get()) {
                    Plugin.get(Logger.class).w(TAG, "User has already login!");
                    return;
                }
                // A fresh latch is set before posting, so callbacks from this login count down
                // this latch.
                latchRef.set(new CountDownLatch(1));
                // Only a DataUserInfo from the supplier is handled; any other result ends the task
                // without posting.
                if (userInfoSupplier.get() instanceof DataUserInfo) {
                    DataUserInfo dataUserInfo = (DataUserInfo) userInfoSupplier.get();

                    // An empty token leads to logout instead of a Login event.
                    if (StringUtils.isEmpty(dataUserInfo.getDecryptedAccessToken())) {
                        logout();
                        return;
                    }
                    clearCache(dataUserInfo.getUid());
                    // notify Login action
                    User.Event.Sender.Login.post(dataUserInfo);
                    try {
                        // Waits up to 30 seconds for a Login callback; if none comes in time,
                        // logout is posted.
                        if (!latchRef.get().await(30, TimeUnit.SECONDS)) {
                            Plugin.get(Logger.class).e(TAG, "Login timeout");
                            logout();
                        }
                    } catch (InterruptedException exception) {
                        // Interruption is rethrown as OauthException from inside the executor
                        // task.
                        throw new OauthException(exception.getMessage());
                    }
                    Plugin.get(Logger.class).i(TAG, "Login success");
                }
            }
        });
    }

    @Override
    public void logout() {
        // Caches are cleared only when a current user is cached; the Logout event is posted every
        // time, with a null payload.
        UserInfo info = currentUserInfo.get();
        if (info != null) {
            clearCache(info.getUid());
        }
        User.Event.Sender.Logout.post(null);
    }

    @Override
    public void onRefresh(Supplier<UserInfo> userInfoSupplier) {
        // Stores the supplier that login and refreshToken read the user from.
        this.userInfoSupplier = userInfoSupplier;
    }

    @Override
    public @NonNull
    UserInfoAdapter provide(@Nullable UserInfoAdapter implementation) {
        return this;
    }

    /**
     * Logs the current user authorization in again with the token from the user info supplier
     */
    public void refreshToken() {
        Plugin.get(Logger.class).i(TAG, "refreshToken");
        // The registered UserAuthorization is the one UserLoginEvent creates on first login;
        // without a supplier, it is logged out.
        UserAuthorization user = AuthorizationManager.getInstance().getUser();
        // if userInfoSupplier is empty, it could not get refresh token
        if (userInfoSupplier == null) {
            if (user != null) {
                user.logout();
            }
            return;
        }
        // A supplier result that is not a DataUserInfo leaves the authorization unchanged.
        if (!(userInfoSupplier.get() instanceof DataUserInfo)) {
            return;
        }
        DataUserInfo dataUserInfo = (DataUserInfo) userInfoSupplier.get();
        if (user == null) {
            Plugin.get(Logger.class).w(TAG, "refreshToken fail: user is null");
            return;
        }
        // The supplier's decrypted access token serves as the refresh token; an empty value logs
        // the authorization out.
        String refreshToken = dataUserInfo.getDecryptedAccessToken();

        if (StringUtils.isEmpty(refreshToken)) {
            user.logout();
        } else {
            // Uses the same one-hour default as UserLoginEvent when the expiration is 0.
            long expirationTimeSecs = dataUserInfo.getExpirationTimeSecs();
            if (expirationTimeSecs == 0) {
                expirationTimeSecs = 3600L;
            }
            user.login(dataUserInfo.getUid(), dataUserInfo.getOpenId(),
                    dataUserInfo.getUnionId(),
                    refreshToken, expirationTimeSecs);
        }
    }
}
