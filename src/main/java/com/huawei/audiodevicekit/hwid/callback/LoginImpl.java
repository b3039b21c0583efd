/*
 * Implements the TorbeRioPresenter account operations with two clients: an ID auth service built
 * once in the constructor for intent sign-in, silent sign-in and sign-out, and AccountSdk calls
 * for the H5 sign-in, password check, account centre and H5 sign-out pages. Each public method
 * starts an asynchronous request and passes the SDK result to a private static handler, which maps
 * success or failure onto the caller's listener or callback. Methods that open a page need the
 * constructor context to be an Activity; without one they log and return, and they never call the
 * listener. A successful H5 sign-in hands its authorization code to HwIdTokenManager for the token
 * exchange.
 */
package com.huawei.audiodevicekit.hwid.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import accountsdk.AccountCenterResult;
import accountsdk.AccountRequest;
import accountsdk.AccountSdk;
import accountsdk.AuthCodeResult;
import accountsdk.CheckPasswordResult;
import accountsdk.ParamInvalidException;
import accountsdk.SignOutResult;
import accountsdk.SignParams;

import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.UniqueIdUtils;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import torberio.TorbeRioCallback;
import torberio.TorbeRioPresenter;
import torberio.TorbeRioResultCallback;
import torberio.TorbeRioSignInListener;
import torberio.H5LoginListener;

import java.util.ArrayList;
import java.util.List;

import account.AccountConfigUtils;
import account.HwIdTokenManager;

/**
 * 账号服务实现类
 */
public class LoginImpl implements TorbeRioPresenter {
    private static final String TAG = "LoginImpl";

    /**
     * Kept for the SDK calls that take a plain Context, such as signOutH5, the app id lookup and
     * the login check in signInSilent.
     */
    private final Context context;
    /**
     * Built once in the constructor and shared by signIn, signInSilent and signOut; it is never
     * rebuilt, so the requested fields are fixed for the object's lifetime.
     */
    private HuaweiIdAuthService authService;
    /**
     * Stays null unless the constructor got an Activity; signIn, checkUserPassword,
     * gotoAccountCenterH5 and signInH5 check it and do nothing without it.
     */
    private Activity activity;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public LoginImpl(Context context) {
        this.context = context;
        // Starts from the default request and adds ID token, uid, access token, mobile number,
        // email, authorization code and the two extra scopes below.
        HuaweiIdAuthParamsHelper paramsHelper =
                new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM);
        List<Scope> scopeList = new ArrayList<>();
        scopeList.add(new Scope("https://www.huawei.com/auth/account/mobile.number"));
        scopeList.add(new Scope("https://www.huawei.com/auth/account/country"));
        HuaweiIdAuthParams params = paramsHelper.setIdToken().setUid().setAccessToken().setMobileNumber().setEmail()
                .setAuthorizationCode()
                .setScopeList(scopeList)
                .createParams();
        // An Activity context is kept so later calls can start pages and receive results; any
        // other context still gets a service, but page flows stay disabled.
        if (context instanceof Activity) {
            activity = (Activity) context;
            authService = HuaweiIdAuthManager.getService(activity, params);
        } else {
            authService = HuaweiIdAuthManager.getService(context, params);
        }
    }

    /**
     * 账号中心结果回调
     */
    private static void handleAccountCenterResult(H5LoginListener listener, AccountCenterResult result) {
        // Logged on every callback, including failures; the status below decides what the listener
        // hears.
        LogUtils.i(TAG, "gotoAccountCenterH5 success");
        if (result.getStatus().isSuccess()) {
            LogUtils.i(TAG, "AccountCenterH5 signOut!");
            // A successful status from the account-centre page is reported as a logout, not as a
            // plain success.
            listener.onLogout();
        } else {
            LogUtils.e(TAG, "gotoAccountCenterH5 fail: [%s] %s",
                    result.getStatus().getCode(), result.getStatus().getMessage());
            // Only the exact message "atExpired" triggers onRelogin. Any other failure is
            // only logged, and the listener gets no callback.
            if (TextUtils.equals(result.getStatus().getMessage(), "atExpired")) {
                listener.onRelogin();
            }
        }
    }

    /**
     * 授权码结果回调
     */
    private static void handleAuthCodeResult(TorbeRioSignInListener listener, AuthCodeResult result) {
        // On success the code goes to HwIdTokenManager with the same listener, so the listener
        // hears the outcome of the token exchange; the return keeps onFailed from also being
        // called.
        if (result.getStatus().isSuccess()) {
            String code = result.getAuthCode();
            LogUtils.d(TAG, "AuthorizationCode len:" + code.length());
            HwIdTokenManager.getInstance().loginWithAuthorizationCode(code, listener);
            return;
        }
        int statusCode = result.getStatus().getCode();
        String message = result.getStatus().getMessage();
        LogUtils.e(TAG, "StatusCode:%d StatusMessage:%s",
                statusCode, message);
        // The SDK status code is passed on unchanged, so callers see the account SDK's own codes
        // here.
        listener.onFailed(statusCode);
    }

    /**
     * 登录或退出登录错误回调
     */
    private static void handleSignOutError(TorbeRioSignInListener listener, Exception exception) {
        // ApiException carries its own status code; any other exception becomes the fixed code
        // 2301, the same value signInSilent reports when it skips the service.
        if (exception instanceof ApiException) {
            listener.onFailed(((ApiException) exception).getStatusCode());
        } else {
            listener.onFailed(2301);
        }
    }

    // 退出H5账号登录
    @Override
    public void setCallback(@NonNull TorbeRioCallback callback) {
        // If the SDK rejects the parameters at once, onSignOut is still called, and signOutH5
        // calls it whatever the status, so the callback hears onSignOut whether the SDK call was
        // accepted, rejected or failed.
        try {
            AccountSdk.signOutH5(context, result -> signOutH5(callback, result));
        } catch (ParamInvalidException e) {
            LogUtils.e(TAG, "ParamInvalidException: %s", e.getMessage());
            callback.onSignOut();
        }
    }

    // 检查用户密码
    public void checkUserPassword(String serviceAt, @NonNull TorbeRioResultCallback callback) {
        // Without an Activity the callback gets neither onSuccess nor onError, so a caller waiting
        // on it gets no answer.
        if (activity == null) {
            LogUtils.e(TAG, "checkUserPassword fail: empty activity");
            return;
        }
        // The state carries three empty values plus the alternate unique id; the "0" passed next
        // equals HwIdServiceHelper.CHECK_PASSWORD_TYPE.
        String state = SignParams.build("", "", "", UniqueIdUtils.getAltUniqueId());
        AccountSdk.checkPassword(activity, "smartAudio", serviceAt, "0", state, result ->
                handleCheckPasswordResult(callback, result));
    }

    // 跳转账号中心H5页面
    public void gotoAccountCenterH5(String accessToken, @NonNull H5LoginListener listener) {
        if (activity == null) {
            LogUtils.e(TAG, "gotoAccountCenterH5 fail: empty activity");
            return;
        }
        String signParams = SignParams.build("", "", "", UniqueIdUtils.getAltUniqueId());
        // The "7" passed here equals HwIdServiceHelper.REQ_CLIENT_TYPE.
        AccountSdk.gotoAccountCenter(activity, "smartAudio", accessToken, signParams,
                "7", result -> handleAccountCenterResult(listener, result));
    }

    @Override
    public void signIn() {
        if (activity != null) {
            // The result comes back through the activity's onActivityResult under request code
            // 1002, the same value as Constant.REQUEST_SIGN_IN_LOGIN; no listener is involved.
            Intent signInIntent = authService.getSignInIntent();
            signInIntent.putExtra("intent.extra.isfullscreen", true);
            activity.startActivityForResult(signInIntent, 1002);
        }
    }

    // 通过H5页面登录
    @Override
    public void signInH5(@NonNull TorbeRioSignInListener listener) {
        if (activity == null) {
            LogUtils.e(TAG, "signInH5 fail: empty activity");
            return;
        }
        // This scope list differs from the constructor's: it adds the base profile and openid
        // instead of country.
        String[] scopes = new String[]{"https://www.huawei.com/auth/account/mobile.number",
                "https://www.huawei.com/auth/account/base.profile", "openid"};
        String signParams = SignParams.build("", "", "", UniqueIdUtils.getAltUniqueId());
        AccountRequest request = new AccountRequest.Builder(activity)
                .setAppId(AppUtils.getAppId(context))
                .setRedirectUri(AccountConfigUtils.getRedirectUri())
                .setScopes(scopes)
                .setState(signParams)
                .setListener(result -> handleAuthCodeResult(listener, result))
                .build();
        // On ParamInvalidException the error is only logged and the listener gets no callback.
        try {
            request.start("smartAudio");
        } catch (ParamInvalidException e) {
            LogUtils.e(TAG, "ParamInvalidException: %s", e.getMessage());
        }
    }

    @Override
    public void signInSilent(@NonNull TorbeRioSignInListener listener) {
        // Silent sign-in is tried only when isLoginByHMSCore is true; otherwise the listener gets
        // onFailed(2301) at once, without contacting the service.
        if (HwAccountApi.getInstance().isLoginByHMSCore(context)) {
            authService.silentSignIn().addOnSuccessListener(listener::onAuthSuccess).addOnFailureListener(
                    exception -> handleSignOutError(listener, exception));
        } else {
            listener.onFailed(2301);
        }
    }

    /**
     * 退出登录回调
     */
    private static void handleSignOutSuccess(TorbeRioSignInListener listener, Void unused) {
        // A completed sign-out is reported through onAuthSuccess with an empty AuthHuaweiId, so
        // listeners tell sign-out apart only by what they asked for.
        listener.onAuthSuccess(new AuthHuaweiId());
    }

    @Override
    public void signOut(@NonNull TorbeRioSignInListener listener) {
        // A failure uses the same code mapping as silent sign-in: the ApiException status code or
        // 2301.
        authService.signOut().addOnSuccessListener(unused ->
                handleSignOutSuccess(listener, unused)).addOnFailureListener(exception ->
                handleSignOutError(listener, exception));
    }

    /**
     * 检查密码结果回调
     */
    private static void handleCheckPasswordResult(TorbeRioResultCallback callback, CheckPasswordResult result) {
        // Only the status code reaches onError; the message is dropped.
        if (result.getStatus().isSuccess()) {
            callback.onSuccess();
        } else {
            callback.onError(result.getStatus().getCode());
        }
    }

    /**
     * H5退出登录回调
     */
    private static void signOutH5(TorbeRioCallback callback, SignOutResult signOutResult) {
        // The status message is only logged; onSignOut follows for success and failure alike.
        LogUtils.i(TAG, "signOutH5: %s", signOutResult.getStatus().getMessage());
        callback.onSignOut();
    }
}
