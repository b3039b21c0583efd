/*
 * Manages account sign-in for the app as a single shared instance. init registers a receiver for
 * account login and removal broadcasts, hooks TokenManager's token requests to a silent login, and
 * signs in silently at once if the local agreement flag is set. A silent sign-in runs through
 * LoginImpl. On success the account is saved to preferences, the user database and TokenManager,
 * every registered listener is told, and the privacy statement is signed. On failure the code
 * falls back to an H5 token path or logs out. Interactive login and password checks start
 * activities and keep the caller's callback in fields exposed through getters.
 */
package com.huawei.audiodevicekit.hwid.api;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.hwid.callback.LoginImpl;
import com.huawei.audiodevicekit.hwid.net.HwIdServiceHelper;
import com.huawei.audiodevicekit.hwid.view.LoginBridgeActivity;
import com.huawei.audiodevicekit.hwid.view.VerifyPasswordActivity;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.audiodevicekit.utils.UserIdManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.utils.HMSPackageManager;

import torberio.H5LoginListener;
import torberio.TorbeRioCallback;
import torberio.TorbeRioResultCallback;
import torberio.TorbeRioSignInListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.HwIdTokenManager;

import storage.PreferenceStore;

import security.AddressConverter;

import router.FentaViaHelper;

import app.privacy.PrivacyAgreementView;

import app.activity.SystemUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Singleton reached through getInstance; every field below is shared by all callers of that one
 * instance.
 */
public class HwAccountApi {

    private static final String TAG = HwAccountApi.class.getSimpleName();

    /**
     * Broadcast action handled by HwLoginChangeReceiver; it triggers a full logout.
     */
    private static final String ACTION_REMOVE_ACCOUNT = "com.huawei.hwid.ACTION_REMOVE_ACCOUNT";

    /**
     * Broadcast action handled by HwLoginChangeReceiver; it triggers a silent login with a no-op
     * listener.
     */
    private static final String ACTION_LOGIN_ACCOUNT = "com.huawei.hwid.loginSuccess.anonymous";

    /**
     * Opened with ACTION_VIEW and restricted to the HMS package in jumpToAccountCenter; if nothing
     * resolves it, the H5 account page is used instead.
     */
    private final static String ACCOUNT_CENTER_URL = "hwid://com.huawei.hwid/AccountCenter";

    /**
     * volatile is required by the double-checked locking in getInstance, so no thread sees a
     * partly constructed instance.
     */
    private static volatile HwAccountApi instance = null;

    /**
     * Listeners keyed by a caller-chosen string, so registering an existing key replaces the
     * earlier listener. The concurrent map lets notification loops iterate while other threads
     * register or unregister.
     */
    private final ConcurrentHashMap<String, TorbeRioCallback> mLoginStateListeners =
            new ConcurrentHashMap<>();

    /**
     * Kept so destroy can unregister it; it is null before init and after destroy.
     */
    private HwLoginChangeReceiver mHmsLoginChangeReceiver;

    /**
     * Listener for the most recent interactive login; each login call overwrites it, and
     * getOnSignListener hands it out.
     */
    private TorbeRioSignInListener mOnSignListener;

    /**
     * Wrapper built by checkUserPassword and handed out by getOnCheckUserListener; its onError
     * falls back to the H5 password check.
     */
    private TorbeRioResultCallback mOnCheckUserListener;

    private HwAccountApi() {
    }

    /**
     * The first null check skips locking once the instance exists; the second prevents two threads
     * that both passed the first check from each creating one.
     */
    public static HwAccountApi getInstance() {
        if (instance == null) {
            synchronized (HwAccountApi.class) {
                if (instance == null) {
                    instance = new HwAccountApi();
                }
            }
        }
        return instance;
    }

    /**
     * The receiver and the token hook are installed on every call. The immediate silent login
     * happens only when the agreement flag is stored, so users who have not agreed trigger no
     * sign-in here.
     */
    public void init(Context context, TorbeRioSignInListener signInListener) {
        registerLoginStateChangeReceiver(context);
        // Runs whenever TokenManager asks for a token. The new token reaches TokenManager through
        // afterLoginSuccess and saveUserLoginInfo, not through this listener, which only logs the
        // outcome.
        TokenManager.getInstance().setIOnTokenRequest(() -> {
            loginSilent(context, new TorbeRioSignInListener() {
                @Override
                public void onUserInfo(MobileUserInfo userInfo) {
                }

                @Override
                public void onAuthSuccess(AuthHuaweiId id) {
                    LogUtils.i(TAG, "loginSilent onSuccess");
                }

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.e(TAG, "loginSilent onFailed: %s", String.valueOf(errorCode));
                }
            });
        });
        //本地是否已签署了合规声明
        boolean isSignedAgreement = PreferenceStore.getInstance()
                .getBoolean("has_agree_hw_statement", false);
        // getBoolean defaults to false, so a missing flag is treated like a refused agreement.
        if (!isSignedAgreement) {
            LogUtils.d(TAG, "init-!isSignedAgreement");
            return;
        }

        LogUtils.d(TAG, "init-isSignedAgreement");
        // With a null listener, the overload that supplies a no-op listener is used, because the
        // two-argument loginSilent rejects null listeners.
        if (signInListener != null) {
            loginSilent(context, signInListener);
        } else {
            loginSilent(context);
        }
    }

    private void registerLoginStateChangeReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REMOVE_ACCOUNT);
        intentFilter.addAction(ACTION_LOGIN_ACCOUNT);
        mHmsLoginChangeReceiver = new HwLoginChangeReceiver();
        // Exported so that account broadcasts sent from another app's process can reach this
        // receiver.
        context.registerReceiver(mHmsLoginChangeReceiver, intentFilter,
                Context.RECEIVER_EXPORTED);
    }

    /**
     * The field is nulled after unregistering, so a second call, or a call before init, returns at
     * the null check.
     */
    public void destroy(Context context) {
        if (mHmsLoginChangeReceiver == null) {
            return;
        }
        context.unregisterReceiver(mHmsLoginChangeReceiver);
        mHmsLoginChangeReceiver = null;
    }

    /**
     * Inner, non-static class, so it can call the outer singleton's loginSilent and logout.
     */
    private class HwLoginChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringUtils.isEmpty(action)) {
                return;
            }
            LogUtils.i(TAG, "action:", action);
            // Actions other than the two registered ones fall through to default and are ignored.
            switch (action) {
                case ACTION_LOGIN_ACCOUNT:
                    LogUtils.i(TAG, "account login success, try to login silent");
                    HwAccountApi.this.loginSilent(context);
                    break;
                case ACTION_REMOVE_ACCOUNT:
                    LogUtils.i(TAG, "account logout");
                    HwAccountApi.this.logout();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 登录成功后保存用户信息、通知监听者并签署隐私声明
     *
     * @param huaweiAccount 华为账号信息
     */
    public void afterLoginSuccess(AuthHuaweiId huaweiAccount) {
        // Saves first, so listeners reading preferences or TokenManager in onSignInSuccess see the
        // new account; the agreement is signed last.
        saveUserLoginInfo(huaweiAccount);
        for (Map.Entry<String, TorbeRioCallback> callbackMap : mLoginStateListeners.entrySet()) {
            callbackMap.getValue().onSignInSuccess(huaweiAccount);
        }
        signingAgreements();
    }

    /**
     * H5登录成功后保存用户信息、签署隐私声明并通知监听者
     *
     * @param mobileUserInfo 用户信息
     */
    public void afterH5LoginSuccess(MobileUserInfo mobileUserInfo) {
        // Unlike afterLoginSuccess, this signs the agreement before notifying, and listeners
        // receive onUserInfo instead of onSignInSuccess.
        saveUserLoginInfo(mobileUserInfo);
        signingAgreements();
        for (Map.Entry<String, TorbeRioCallback> callbackMap : mLoginStateListeners.entrySet()) {
            callbackMap.getValue().onUserInfo(mobileUserInfo);
        }
    }

    /**
     * 签署隐私声明
     */
    public void signingAgreements() {
        LogUtils.d(TAG, "signingAgreements");
        // Looked up by router path; a missing service or an already agreed statement ends the
        // method without signing.
        PrivacyAgreementView privacyService =
                FentaViaHelper.getService(PrivacyAgreementView.class,
                        "/privacystatement/service/PrivacyStatementHelper");
        if (privacyService == null) {
            LogUtils.e(TAG, "privacyStatementApiService is null");
            return;
        }
        if (privacyService.isAgreeNetStatement()) {
            LogUtils.e(TAG, "isAgreeNetStatement is signed");
            return;
        }
        privacyService.signingAgreementsImpl();
    }

    /**
     * 保存用户信息
     *
     * @param huaweiAccount 华为账号信息
     */
    public void saveUserLoginInfo(AuthHuaweiId huaweiAccount) {
        // A null account is only logged. The database update and the display name, avatar and
        // country code writes go to SharedInstanceHolder's executor, while the service country
        // code, user id and token are written on the calling thread.
        LogUtils.i(TAG, "saveUserLoginInfo-AuthHuaweiId");
        if (huaweiAccount == null) {
            LogUtils.w(TAG, "huaweiAccount is null");
            return;
        }
        SharedInstanceHolder.getInstance().execute(() -> {
            DBDataHelper.getDbUserInfoManager().updateUserInfo(huaweiAccount.getUid());
            PreferenceStore.getInstance()
                    .putString("user_display_name", huaweiAccount.getDisplayName());
            PreferenceStore.getInstance()
                    .putString("user_avatar_uri", huaweiAccount.getAvatarUriString());
            String countryCode = PreferenceStore.getInstance()
                    .getString("user_country_code", "");
            // The country code is filled only when empty, so the first stored value stays until
            // clearUserLoginInfo empties it; the MobileUserInfo overload overwrites it every time.
            if (TextUtils.isEmpty(countryCode)) {
                PreferenceStore.getInstance()
                        .putString("user_country_code", huaweiAccount.getCountryCode());
            }

        });
        PreferenceStore.getInstance()
                .putString("user_service_country_code",
                        huaweiAccount.getServiceCountryCode());
        UserIdManager.getInstance().setUserId(huaweiAccount.getUid());
        TokenManager.getInstance().setAccessToken(huaweiAccount.getAccessToken());
        TokenManager.getInstance().setHUid(huaweiAccount.getUid());
        // Decides whether a server fetch is needed. With smart audio, the service country code was
        // just stored from this account, so the fetch runs only when the account had none.
        // Otherwise it runs only when both the stored and the account country codes are empty.
        // Example: non-smart-audio, stored "" and account "" leads to the fetch.
        if (ProductConfig2.getInstance().isSmartAudio()) {
            String serviceCountryCode =
                    PreferenceStore.getInstance().getString("user_service_country_code", "");
            if (!TextUtils.isEmpty(serviceCountryCode)) {
                return;
            }

        } else {
            String countryCode =
                    PreferenceStore.getInstance().getString("user_country_code", "");
            if (!TextUtils.isEmpty(countryCode)
                    || !TextUtils.isEmpty(huaweiAccount.getCountryCode())) {
                return;
            }
        }

        //本地国家码为空时，从服务端获取用户信息
        HwIdServiceHelper.getUserInfo(huaweiAccount.getAccessToken(),
                new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.i(TAG, "getUserInfo success");
                        MobileUserInfo userInfo =
                                GsonUtils.jsonToObj(response, MobileUserInfo.class);
                        userInfo.setAccessToken(huaweiAccount.getAccessToken());
                        saveUserLoginInfo(userInfo);
                    }

                    @Override
                    public void onFail(String error) {
                        LogUtils.i(TAG, "getUserInfo fail:%s", error);
                    }
                });

    }

    /**
     * 保存用户信息
     *
     * @param mobileUserInfo 用户信息
     */
    public void saveUserLoginInfo(MobileUserInfo mobileUserInfo) {
        // Runs entirely on the calling thread. The display name is written only when none is
        // stored; the service country, avatar and country code are overwritten even with empty
        // values.
        LogUtils.i(TAG, "saveUserLoginInfo-MobileUserInfo");
        if (mobileUserInfo == null) {
            return;
        }
        DBDataHelper.getDbUserInfoManager().updateUserInfo(mobileUserInfo.getUserID());
        String userName = PreferenceStore.getInstance().getString("user_display_name", "");
        if (TextUtils.isEmpty(userName)) {
            PreferenceStore.getInstance()
                    .putString("user_display_name",
                            mobileUserInfo.getDisplayName());
        }
        PreferenceStore.getInstance().putString("user_service_country_code",
                mobileUserInfo.getSrvNationalCode());
        PreferenceStore.getInstance()
                .putString("user_avatar_uri", mobileUserInfo.getHeadPictureURL());
        PreferenceStore.getInstance()
                .putString("user_country_code", mobileUserInfo.getNationalCode());
        UserIdManager.getInstance().setUserId(mobileUserInfo.getUserID());
        TokenManager.getInstance().setAccessToken(mobileUserInfo.getAccessToken());
        TokenManager.getInstance().setHUid(mobileUserInfo.getUserID());
        postLoginDataRouterEvent(mobileUserInfo);
    }

    /**
     * Copies the mobile profile, including the raw access token, into a DataUserInfo and posts it
     * as the User login event; the log anonymizes the uid.
     */
    private void postLoginDataRouterEvent(MobileUserInfo info) {
        DataUserInfo userInfo = new DataUserInfo();
        userInfo.setUid(info.getUserID());
        userInfo.setPhotoUriString(info.getHeadPictureURL());
        userInfo.setOpenId(info.getOpenID());
        userInfo.setDisplayName(info.getDisplayName());
        userInfo.setOriginToken(info.getAccessToken());
        User.Event.Sender.Login.post(userInfo);
        LogUtils.i(TAG, "postLoginDataRouterEvent [%s] %s", StringUtils.anonymize(userInfo.getUid()),
                userInfo.getDisplayName());
    }

    /**
     * 登录失败处理
     *
     * @param errorCode 错误码
     */
    public void loginFailed(int errorCode, Context context,
            TorbeRioSignInListener signInListener) {
        // signInListener must be non-null, which loginSilent guarantees. On the HMS path the
        // failure is reported at once, with a logout for any code except 2005. Otherwise an H5
        // token is requested and, if it arrives, user info is fetched instead of failing.
        if (isLoginByHMSCore(context)) {
            signInListener.onFailed(errorCode);
            if (errorCode != 2005) {
                this.logout();
            }
            return;
        }
        HwIdTokenManager.getInstance()
                .getTokenAsync(context, new HwIdTokenManager.TokenCallback() {
                    @Override
                    public void onSuccess(String accessToken) {
                        // Only the token length is logged; an empty or null token logs 0 and is
                        // still passed on to dealGetUserInfo.
                        final int tokenLength = TextUtils.isEmpty(accessToken) ? 0 :
                                accessToken.length();
                        LogUtils.e(TAG, "token length = %s", String.valueOf(tokenLength));
                        HwAccountApi.this.dealGetUserInfo(accessToken, signInListener);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Reports the original sign-in error, not the token failure message. It
                        // logs out only when the network is available, so offline failures keep
                        // the stored session.
                        signInListener.onFailed(errorCode);
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            HwAccountApi.this.logout();
                        }
                    }
                });

    }

    private void dealGetUserInfo(String accessToken, TorbeRioSignInListener signInListener) {
        // The token is passed through AddressConverter.decrypt before use, as the database token
        // is in getAccessToken.
        String interceptedAccessToken = AddressConverter.decrypt(accessToken);
        HwIdTokenManager.getInstance()
                .fetchUserInfo(interceptedAccessToken, null, new TorbeRioSignInListener() {
                    @Override
                    public void onUserInfo(MobileUserInfo mobileUserInfo) {
                        HwAccountApi.this.afterH5LoginSuccess(mobileUserInfo);
                        signInListener.onUserInfo(mobileUserInfo);
                    }

                    @Override
                    public void onAuthSuccess(AuthHuaweiId huaweiAccount) {

                    }

                    @Override
                    public void onFailed(int errorCode) {
                        signInListener.onFailed(errorCode);
                        if (errorCode != 2005) {
                            HwAccountApi.this.logout();
                        }
                    }
                });
    }

    /**
     * 登录华为账号
     *
     * @param signInListener 登录回调
     */
    public void login(Context context, TorbeRioSignInListener signInListener) {
        LogUtils.i(TAG, "api login");
        // Invalid arguments are only logged, so the caller gets no callback at all.
        if (context == null || signInListener == null) {
            LogUtils.e(TAG, "api login failed, error params");
            return;
        }
        mOnSignListener = signInListener;
        Intent i = new Intent(context, LoginBridgeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the bridge activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startIntent(context, i);
    }

    /**
     * 校验密码
     */
    public void checkUserPassword(Context context,
            @NonNull TorbeRioResultCallback onCheckListener) {
        // Success passes straight through; any error from the native check goes to
        // checkUserPasswordH5, which passes the error unchanged when signed in through HMS.
        mOnCheckUserListener = new TorbeRioResultCallback() {
            @Override
            public void onSuccess() {
                onCheckListener.onSuccess();
            }

            @Override
            public void onError(int errorCode) {
                checkUserPasswordH5(context, errorCode, onCheckListener);
            }
        };
        Intent i = new Intent(context, VerifyPasswordActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startIntent(context, i);
    }

    /**
     * 通过H5校验密码
     */
    private void checkUserPasswordH5(Context context, int errorCode,
            @NonNull TorbeRioResultCallback onCheckListener) {
        // Reads the token on the executor, then hops to the UI thread for LoginImpl. An empty
        // token ends with error 2008 instead of starting the H5 check.
        if (isLoginByHMSCore(context)) {
            onCheckListener.onError(errorCode);
            return;
        }
        SharedInstanceHolder.getInstance().execute(() -> {
            final String accessToken = getAccessToken();
            ThreadUtils.runOnUiThread(() -> {
                if (TextUtils.isEmpty(accessToken)) {
                    onCheckListener.onError(2008);
                    return;
                }
                new LoginImpl(context).checkUserPassword(accessToken, onCheckListener);
            });
        });
    }

    /**
     * Smart audio: the TokenManager token with "Bearer " removed, so "Bearer abc" becomes "abc".
     * If that is empty, the decrypted database token is used, and "" if there is no row. Other
     * products: the decrypted data-router token, or "".
     */
    private String getAccessToken() {
        String accessToken;
        if (ProductConfig2.getInstance().isSmartAudio()) {

            accessToken = TokenManager.getInstance().getAccessToken()
                    .replace("Bearer ", "");
            if (!TextUtils.isEmpty(accessToken)) {
                return accessToken;
            }
            DbUserInfo dbUserInfo = DBDataHelper.getDbUserInfoManager().getLoginUserInfo();
            if (dbUserInfo != null) {
                accessToken = AddressConverter.decrypt(dbUserInfo.getAccessToken());
            }
        } else {
            DataUserInfo info = User.Data.UserInfo.get();
            if (info == null || TextUtils.isEmpty(info.getDecryptedAccessToken())) {
                accessToken = "";
            } else {
                accessToken = info.getDecryptedAccessToken();
            }
        }

        return accessToken;
    }

    public TorbeRioSignInListener getOnSignListener() {
        return mOnSignListener;
    }

    public TorbeRioResultCallback getOnCheckUserListener() {
        return mOnCheckUserListener;
    }

    /**
     * Clears preferences and tokens, starts the async token logout and deletes cloud device
     * records, then sends onSignOut to every listener. The isEmpty check is only an early exit.
     */
    public void logout() {
        LogUtils.e(TAG, "api logout");
        clearUserLoginInfo();
        HwIdTokenManager.getInstance().logoutAsync();
        DBDataHelper.getDbDeviceMessageDaoManager().deleteCloudDevices();
        if (mLoginStateListeners.isEmpty()) {
            return;
        }
        for (Map.Entry<String, TorbeRioCallback> callbackMap : mLoginStateListeners.entrySet()) {
            callbackMap.getValue().onSignOut();
        }
    }

    /**
     * 登出
     *
     * @param signOutCallback 登出回调
     */
    public void signOut(Context context, TorbeRioCallback signOutCallback) {
        // On the HMS path the callback fires at once and nothing is cleared here. Otherwise the
        // callback is handed to a new LoginImpl; neither path calls logout.
        LogUtils.i(TAG, "api sign out");
        if (context == null || signOutCallback == null) {
            LogUtils.e(TAG, "api sign out failed, error params");
            return;
        }
        if (isLoginByHMSCore(context)) {
            signOutCallback.onSignOut();
            return;
        }
        final LoginImpl loginImpl = new LoginImpl(context);
        loginImpl.setCallback(signOutCallback);
    }

    /**
     * Values are set to empty strings rather than removed; the isEmpty checks in the save methods
     * treat them as unset, so the next login refills them.
     */
    private void clearUserLoginInfo() {
        LogUtils.e(TAG, "clearUserLoginInfo");
        PreferenceStore.getInstance().putString("user_display_name", "");
        PreferenceStore.getInstance().putString("user_avatar_uri", "");
        PreferenceStore.getInstance().putString("user_service_country_code", "");
        PreferenceStore.getInstance().putString("user_country_code", "");
        UserIdManager.getInstance().setUserId("");
        TokenManager.getInstance().clearUserInfo();
    }

    /**
     * 跳转到账号中心，如果没有可处理的页面则调用H5跳转接口
     */
    public void jumpToAccountCenter(Context context) {
        LogUtils.d(TAG, "jumpToAccountCenter enter");
        Uri uri = Uri.parse(ACCOUNT_CENTER_URL);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(HMSPackageManager.getInstance(context).getHMSPackageName());
        PackageManager packageManager = context.getPackageManager();
        // An empty result means the HMS package has no activity for the account center URI, so the
        // H5 page is opened instead.
        List infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (infos.isEmpty()) {
            jumpToH5AccountCenter(context);
            return;
        }
        // The query can pass and the start still fail, so ActivityNotFoundException is caught and
        // logged.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            LogUtils.e(TAG, "jumpToAccountCenter ActivityNotFoundException");
        }
    }

    /**
     * 调用H5跳转接口
     */
    public void jumpToH5AccountCenter(Context context) {
        // The database token is read and decrypted on the executor; LoginImpl is created and the
        // page opened on the UI thread. A missing row sends "" as the token.
        SharedInstanceHolder.getInstance().execute(() -> {
            DbUserInfo dbUserInfo = DBDataHelper.getDbUserInfoManager().getLoginUserInfo();
            String token = dbUserInfo == null ? "" : AddressConverter.decrypt(dbUserInfo.getAccessToken());
            ThreadUtils.runOnUiThread(() -> {
                final LoginImpl loginImpl = new LoginImpl(context);
                loginImpl.gotoAccountCenterH5(token, new H5LoginListener() {
                    @Override
                    public void onLogout() {
                        // Logout from the H5 page clears the local session and notifies listeners.
                        HwAccountApi.this.logout();
                    }

                    @Override
                    public void onRelogin() {
                        // A relogin request from the page goes through silent login, which reopens
                        // the page once user info arrives.
                        HwAccountApi.this.dealLoginSilent(context);
                    }
                });
            });
        });
    }

    /**
     * Only onUserInfo reopens the page. The success path of loginSilent calls only onAuthSuccess,
     * so the page reopens only after the H5 fallback in loginFailed delivers user info.
     */
    private void dealLoginSilent(Context context) {
        loginSilent(context, new TorbeRioSignInListener() {
            @Override
            public void onUserInfo(MobileUserInfo userInfo) {
                HwAccountApi.this.jumpToH5AccountCenter(context);
            }

            @Override
            public void onAuthSuccess(AuthHuaweiId id) {

            }

            @Override
            public void onFailed(int errorCode) {
            }
        });
    }

    /**
     * Returns whatever is stored, which is an empty string after clearUserLoginInfo.
     */
    public String getAvatarUrl() {
        return PreferenceStore.getInstance().getString("user_avatar_uri");
    }

    public String getDisplayName() {
        return PreferenceStore.getInstance().getString("user_display_name");
    }

    /**
     * Smart audio counts any stored login row as signed in; other products need a data-router
     * login record whose isLogin is true.
     */
    public boolean isLogin() {
        if (ProductConfig2.getInstance().isSmartAudio()) {
            DbUserInfo dbUserInfo = DBDataHelper.getDbUserInfoManager().getLoginUserInfo();
            LogUtils.i(TAG, " dbUserInfo[%s]", dbUserInfo != null);
            return dbUserInfo != null;
        } else {
            DataUserLogin userLogin = User.Data.UserLogin.dao()
                    .query(User.Entity.UserLogin.IsLogin.eq(true));
            LogUtils.i(TAG, "User.Data.UserLogin[%s]", userLogin);
            return userLogin != null && userLogin.isLogin();
        }
    }

    /**
     * 是否通过HMS CORE登录
     */
    public boolean isLoginByHMSCore(Context context) {
        // For smart audio on a device that isHuaweiDevice rejects or isHonorBrand accepts, this is
        // always false. In every other case it is true exactly when the HMS package is installed.
        if (ProductConfig2.getInstance().isSmartAudio() && (!SystemUtils.isHuaweiDevice()
                || SystemUtils.isHonorBrand())) {
            return false;
        }
        return AppUtils.isAppInstalled(context,
                HMSPackageManager.getInstance(context).getHMSPackageName());
    }

    /**
     * 静默登录
     */
    public synchronized void loginSilent(Context context) {
        // Used by the broadcast receiver and by init when no listener is given; results are
        // handled only by the shared post-login steps.
        LogUtils.i(TAG, "trigger loginSilent");
        loginSilent(context, new TorbeRioSignInListener() {
            @Override
            public void onUserInfo(MobileUserInfo userInfo) {
            }

            @Override
            public void onAuthSuccess(AuthHuaweiId id) {
            }

            @Override
            public void onFailed(int errorCode) {
            }
        });
    }

    /**
     * 静默登录
     */
    public void loginSilent(Context context, TorbeRioSignInListener signInListener) {
        LogUtils.i(TAG, "api loginSilent");
        // Invalid arguments are only logged; no callback is sent.
        if (context == null || signInListener == null) {
            LogUtils.e(TAG, "api loginSilent failed, error params");
            return;
        }
        final LoginImpl loginImpl = new LoginImpl(context);
        loginImpl.signInSilent(new TorbeRioSignInListener() {
            @Override
            public void onUserInfo(MobileUserInfo userInfo) {

            }

            @Override
            public void onAuthSuccess(AuthHuaweiId huaweiAccount) {
                LogUtils.i(TAG, "api loginSilent success");
                // Smart audio accepts only the service country "CN". Any other code logs out, so
                // the caller's listener receives neither success nor failure.
                if (!isSupportUserCountryCode(huaweiAccount.getServiceCountryCode())) {
                    logout();
                    return;
                }
                // Order matters: save and notify the shared listeners, then the caller, then send
                // the service country code to every listener through onMessage.
                HwAccountApi.this.afterLoginSuccess(huaweiAccount);
                signInListener.onAuthSuccess(huaweiAccount);
                HwAccountApi.this.onUserCountryCodeChange(huaweiAccount.getServiceCountryCode());
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "api loginSilent fail: %s", String.valueOf(errorCode));
                // Sends the failure through loginFailed, which may still succeed through the H5
                // path and deliver onUserInfo instead.
                HwAccountApi.this.loginFailed(errorCode, context, signInListener);
            }
        });
    }

    public void registerLoginStateListener(String key, TorbeRioCallback loginStateListener) {
        LogUtils.i(TAG, "registerLoginStateListener tag: %s", key);
        // An empty key or null listener is ignored; an existing key is replaced.
        if (StringUtils.isEmpty(key) || loginStateListener == null) {
            return;
        }
        mLoginStateListeners.put(key, loginStateListener);
    }

    public boolean isSupportUserCountryCode(String serviceCountryCode) {
        if (!ProductConfig2.getInstance().isSmartAudio()) {
            return true;
        }
        // Other products accept any code. With smart audio, "CN" returns true, while "HK", "" or
        // null return false.
        return !TextUtils.isEmpty(serviceCountryCode) && TextUtils.equals(serviceCountryCode, "CN");
    }

    public void onUserCountryCodeChange(String serviceCountryCode) {
        for (Map.Entry<String, TorbeRioCallback> callbackMap : mLoginStateListeners.entrySet()) {
            // The code is delivered through onMessage to every registered listener, even when it
            // is empty.
            callbackMap.getValue().onMessage(serviceCountryCode);
        }
    }

    public void unregisterLoginStateListener(String key) {
        LogUtils.i(TAG, "unregisterLoginStateListener tag: %s", key);
        // An empty key is ignored; removing a key that was never registered has no effect.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        mLoginStateListeners.remove(key);
    }

}
