/*
 * Supplies app and user credentials to the DataRouter by registering refresh callbacks with
 * AppInfoAdapter and UserInfoAdapter. getAppInfo fills the app id and secret and registers a
 * refresher that fetches an app access token through OauthAdapter; it triggers that refresh only
 * once the statement preference is agreed. getUserInfo registers a refresher that runs a silent
 * account sign-in and blocks on a latch until a result arrives. A bus named "ManualLogin", built
 * in onStart, relays manual sign-in results, so login and the notify methods depend on onStart
 * having run.
 */
package com.huawei.audiodevicekit.datarouter.audioapp;

import android.content.Context;

import com.huawei.audiodevicekit.cloudbase.oauth.OauthAdapter;
import com.huawei.audiodevicekit.cloudbase.oauth.OauthException;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenHolder;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfoAdapter;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.user.UserInfoAdapter;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.plugin.CommonUserAdapterForDataRouter;
import com.huawei.audiodevicekit.kitutils.bus.Bus;
import com.huawei.audiodevicekit.kitutils.bus.Event;
import com.huawei.audiodevicekit.kitutils.bus.ReadWriteBus;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.AppSecretUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import account.AppTokenManager;

import storage.PreferenceStore;

@AutoSpi(Plugin.class)
public final class UserAdapterForDataRouter extends CommonUserAdapterForDataRouter {

    /**
     * Assigned only in onStart and null before then; login, notifyLoginSFailed and
     * notifyLoginSuccess all dereference it.
     */
    private Bus<String> manualLoginBus;

    /**
     * Copies every field of the sign-in result into dataUserInfo first and releases the latch
     * last, so a thread waiting on the latch resumes only after the object is fully filled.
     */
    private void parseAuthId(DataUserInfo dataUserInfo, CountDownLatch countDownLatch, AuthHuaweiId result) {
        dataUserInfo.setUid(result.getUid());
        dataUserInfo.setPhotoUriString(result.getAvatarUriString());
        dataUserInfo.setOpenId(result.getOpenId());
        dataUserInfo.setUnionId(result.getUnionId());
        dataUserInfo.setDisplayName(result.getDisplayName());
        dataUserInfo.setCountryCode(result.getCountryCode());
        dataUserInfo.setOriginToken(result.getAccessToken());

        long expiresIn = result.getExpirationTimeSecs();
        // 有效期不大于0时使用默认值3600秒
        expiresIn = expiresIn <= 0 ? 3600 : expiresIn;
        dataUserInfo.setExpirationTimeSecs(expiresIn);
        countDownLatch.countDown();
    }

    /**
     * Builds params requesting ID token, UID, access token, mobile number, email, authorization
     * code and the mobile-number scope, then starts silent sign-in. The result arrives
     * asynchronously on one of the two listeners, so this method returns before either action
     * runs.
     */
    private void loginSilent(
            Context context, Consumer<AuthHuaweiId> successAction, Consumer<Exception> errorAction) {
        List<Scope> scopeList = new ArrayList<>();
        // 绑定手机号所需权限:MOBILE_NUMBER
        scopeList.add(new Scope("https://www.huawei.com/auth/account/mobile.number"));
        HuaweiIdAuthParams torbeRioAuthParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setUid()
                .setAccessToken()
                .setMobileNumber()
                .setEmail()
                .setAuthorizationCode()
                .setScopeList(scopeList)
                .createParams();
        HuaweiIdAuthManager.getService(context, torbeRioAuthParams).silentSignIn()
                .addOnSuccessListener(authTorbeRio -> {
                    // The display name is anonymized before it is logged.
                    Plugin.get(Logger.class).i(TAG, "silent sign in success:%s", StringUtils.anonymize(authTorbeRio.getDisplayName()));
                    successAction.accept(authTorbeRio);
                })
                .addOnFailureListener(e -> {
                    Plugin.get(Logger.class).e(TAG, e, "silent sign in failed:");
                    errorAction.accept(e);
                });
    }

    /**
     * On success, fills a local DataUserInfo through parseAuthId and then passes the raw result to
     * successAction. On failure, runs errorAction and then releases the latch. Both paths run only
     * when loginSilent's asynchronous result arrives.
     */
    public void doLoginSilent(Context context, Consumer<AuthHuaweiId> successAction, Consumer<Exception> errorAction) {
        DataUserInfo dataUserInfo = new DataUserInfo();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        loginSilent(context, authTorbeRio -> {
            parseAuthId(dataUserInfo, countDownLatch, authTorbeRio);
            successAction.accept(authTorbeRio);
        }, e -> {
            errorAction.accept(e);
            countDownLatch.countDown();
        });
    }

    @Override
    public AppInfo getAppInfo(Context context) {
        AppInfoAdapter appInfoAdapter = Plugin.get(AppInfoAdapter.class);
        DataAppInfo dataAppInfo = new DataAppInfo();
        dataAppInfo.setAppid(AppUtils.getAppId(context));
        dataAppInfo.setAppSecret(AppSecretUtils.getAppSecret(context));
        // The refresher re-reads the secret on every run, requests an app token with it, and
        // copies the token and its expiry into the same dataAppInfo object that this method
        // returns.
        appInfoAdapter.onRefresh(() -> {
            dataAppInfo.setAppSecret(AppSecretUtils.getAppSecret(context));
            TokenHolder tokenHolder = OauthAdapter.getAppAT(dataAppInfo);
            dataAppInfo.setAccessToken(tokenHolder.getAccessToken());
            dataAppInfo.setExpirationTimeSecs(tokenHolder.getExpiresIn());
            return dataAppInfo;
        });
        // init receives an object that holds only the app id and secret; the token fields stay
        // unset until a refresh runs.
        appInfoAdapter.init(dataAppInfo);
        AppTokenManager.getInstance().init();
        // Without the agreed statement, the refresher stays registered but is not triggered here,
        // so the returned info carries no token.
        if (!PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false)) {
            Plugin.get(Logger.class).i(TAG, "Not agree hw statement");
            return dataAppInfo;
        }
        appInfoAdapter.refresh();
        return dataAppInfo;
    }

    @Override
    public UserInfo getUserInfo(Context context, AppInfo appInfo) {
        UserInfoAdapter userInfoAdapter = Plugin.get(UserInfoAdapter.class);
        DataUserInfo dataUserInfo = new DataUserInfo();
        // When the statement is not agreed, returns an empty DataUserInfo and registers no
        // refresher.
        if (!PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false)) {
            Plugin.get(Logger.class).i(TAG, "Not agree hw statement");
            return dataUserInfo;
        }
        // The refresher blocks its calling thread until silent sign-in reports back. On failure
        // the latch is released without touching any field, so the shared object keeps whatever
        // values it already held.
        userInfoAdapter.onRefresh(() -> {
            Plugin.get(Logger.class).i(TAG, "start refresh");
            CountDownLatch countDownLatch = new CountDownLatch(1);
            loginSilent(context,
                    authTorbeRio -> parseAuthId(dataUserInfo, countDownLatch, authTorbeRio),
                    e -> countDownLatch.countDown());

            Plugin.get(Logger.class).i(TAG, "wait refresh");
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                // An interrupt while waiting is rethrown as an OauthException carrying the
                // interrupt's message.
                throw new OauthException(e.getMessage());
            }
            Plugin.get(Logger.class).i(TAG, "end refresh");
            return dataUserInfo;
        });
        // login is called after the refresher is registered, so the refresher is in place before
        // login runs.
        userInfoAdapter.login();
        return dataUserInfo;
    }

    /**
     * login.
     */
    public void login() {
        // Subscribes under TAG to manual sign-in results. Each posted AuthHuaweiId triggers
        // UserInfoAdapter.login, and each posted exception is only logged.
        manualLoginBus.subscribe(TAG, TAG, new Event<AuthHuaweiId>() {
            @Override
            public void onEvent(AuthHuaweiId data) {
                Plugin.get(UserInfoAdapter.class).login();
            }

            @Override
            public void onError(Exception e, Object... eventComposer) {
                Plugin.get(Logger.class).i(TAG, e.getMessage());
            }
        });
    }

    /**
     * Sends the exception to subscribers of the bus, which for the subscription made in login
     * means its message is logged.
     */
    public void notifyLoginSFailed(Exception e) {
        manualLoginBus.postException(TAG, e);
    }

    /**
     * Posts the result to the bus; the subscriber from login reacts by starting a UserInfoAdapter
     * login.
     */
    public void notifyLoginSuccess(AuthHuaweiId data) {
        manualLoginBus.post(TAG, data);
    }

    @Override
    public void onStart(Object context, Object... args) {
        super.onStart(context, args);

        // Notifications are delivered on the DataRouterExecutor. The field is reassigned on every
        // onStart, so a subscription made by login belongs to whichever bus existed when login was
        // called.
        manualLoginBus = ReadWriteBus.builder()
                .name("ManualLogin")
                .notifierExecutor(Plugin.get(DataRouterExecutor.class))
                .build();
    }

}
