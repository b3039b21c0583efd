/*
 * Signs the user in and keeps the account access token usable, using HwIdServiceHelper for the
 * network calls. Sign-in trades an authorization code for tokens, fetches the user profile, then
 * saves the tokens and the open id into the logged-in DbUserInfo row. getTokenAsync runs on the
 * shared executor and returns the stored access token while its expiration lies ahead; otherwise
 * it sends the decoded refresh token for a new pair, which goes through the same save path. Tokens
 * are kept in the form produced by AddressConverter.encrypt, and callers receive that stored form.
 * Save results reach the callback on the main thread.
 */
package account;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.hwid.bean.OpenIdBean;
import com.huawei.audiodevicekit.hwid.net.HwIdServiceHelper;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenHolder;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.storage.db.room.table.DbUserInfo;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.audiodevicekit.utils.AppSecretUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.audiodevicekit.utils.AppUtils;

import torberio.TorbeRioSignInListener;

import okhttp3.FormBody;

import security.AddressConverter;

public class HwIdTokenManager {
    /**
     * Volatile so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    private static volatile HwIdTokenManager instance = null;

    public static HwIdTokenManager getInstance() {
        if (instance == null) {
            synchronized (HwIdTokenManager.class) {
                if (instance == null) {
                    instance = new HwIdTokenManager();
                }
            }
        }
        return instance;
    }

    /**
     * Calls back exactly once along each local branch: fails with no row or refresh token,
     * refreshes over the network when expired, and otherwise returns the stored access token at
     * once on the executor thread.
     */
    private void ensureValidToken(TokenCallback callback) {
        DbUserInfo dbUserInfo = DBDataHelper.getDbUserInfoManager().getLoginUserInfo();
        if (null == dbUserInfo || dbUserInfo.getRefreshToken() == null) {
            LogUtils.v("HwIdTokenManager", "refreshToken == null");
            callback.onFail("本地数据库不存在token数据");
            return;
        }
        // Expiration is an absolute millisecond time set by saveAtAndRt, about 50 minutes after
        // the last save.
        if (System.currentTimeMillis() >= dbUserInfo.getExpiration()) {
            LogUtils.i("HwIdTokenManager", "token Expired");
            String rt = AddressConverter.decrypt(dbUserInfo.getRefreshToken());
            // An empty result from decrypt counts as failure, so no request goes out with an empty
            // refresh token.
            if (StringUtils.isEmpty(rt)) {
                LogUtils.e("HwIdTokenManager", "refreshToken decrypt failed");
                callback.onFail("RT解密失败");
                return;
            }
            refreshAccessToken(rt, callback);
        } else {
            callback.onSuccess(dbUserInfo.getAccessToken());
        }
    }


    /**
     * Parses a successful body through handleAtAndRtResponse; a transport failure goes straight to
     * the caller's onFail.
     */
    private void requestAtAndRtByCode(TokenCallback callback, String url, FormBody.Builder builder) {
        HwIdServiceHelper.getAtAndRtByCode(url, builder, new CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                handleAtAndRtResponse(data, callback);
            }

            @Override
            public void onFail(String t) {
                callback.onFail(t);
            }
        });
    }

    /**
     * An empty body or one Gson cannot map fails without touching the database; otherwise
     * saveAtAndRt takes over.
     */
    private void handleAtAndRtResponse(String data, TokenCallback callback) {
        if (!TextUtils.isEmpty(data)) {
            TokenHolder bean = GsonUtils.jsonToObj(data, TokenHolder.class);
            if (bean == null) {
                callback.onFail("atAndRtBean is null");
                return;
            }
            saveAtAndRt(callback, bean);
        } else {
            callback.onFail("initAtAndRt error");
        }
    }

    /**
     * Runs on the main thread, so the final row write and onSuccess happen there, with the stored
     * access token as the result.
     */
    private static void saveTokenAndNotify(DbUserInfo dbUserInfo, TokenCallback callback, String accessToken) {
        DBDataHelper.getDbUserInfoManager().updateToken(dbUserInfo);
        callback.onSuccess(accessToken);
    }


    /**
     * The row is written even when the body is empty or has no open id; only the open id field is
     * conditional.
     */
    private static void saveOpenId(String data, DbUserInfo dbUserInfo) {
        if (!TextUtils.isEmpty(data)) {
            OpenIdBean openIdBean = GsonUtils.jsonToObj(data, OpenIdBean.class);
            if (openIdBean != null && !TextUtils.isEmpty(openIdBean.getOpenId())) {
                LogUtils.i("HwIdTokenManager", "openIdBean.getOpenId()");
                dbUserInfo.setOpenId(AddressConverter.encrypt(openIdBean.getOpenId()));
            }
        }
        DBDataHelper.getDbUserInfoManager().updateToken(dbUserInfo);
    }




    private static void markUserLoggedOut() {
        DBDataHelper.getDbUserInfoManager().updateUser2LoginOutStatus();
    }

    /**
     * Standard refresh_token grant form; the reply has the same shape as the code exchange and
     * goes through the same handling.
     */
    private void refreshAccessToken(String rt, TokenCallback callback) {
        final String CLIENT_ID = AppUtils.getAppId(ContextUtils.getContext());
        String appSecret = AppSecretUtils.getAppSecret(ContextUtils.getContext());
        String refreshTokenUrl = HwIdServiceHelper.getHmsUrl();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("client_id", CLIENT_ID);
        builder.add("grant_type", "refresh_token");
        builder.add("client_secret", appSecret);
        builder.add("refresh_token", rt);
        requestAtAndRtByCode(callback, refreshTokenUrl, builder);
    }

    /**
     * Reuses the logged-in row, or starts a new one with a null id for the first sign-in.
     */
    private void saveAtAndRt(TokenCallback callback, TokenHolder atAndRtBean) {
        DbUserInfo dbUserInfo = DBDataHelper.getDbUserInfoManager().getLoginUserInfo();
        if (dbUserInfo == null) {
            dbUserInfo = new DbUserInfo();
            dbUserInfo.setId(null);
        }
        String accessToken = atAndRtBean.getAccessToken();
        String enCodeAccessToken = AddressConverter.encrypt(accessToken);
        dbUserInfo.setAccessToken(enCodeAccessToken);
        // A reply without a new refresh token keeps the stored one, so a refresh that returns only
        // an access token still leaves a usable refresh token.
        if (!TextUtils.isEmpty(atAndRtBean.getRefreshToken())) {
            dbUserInfo.setRefreshToken(AddressConverter.encrypt(atAndRtBean.getRefreshToken()));
        }
        // Only a 3600-second lifetime is accepted; any other value ends with onFail before the
        // expiration is set or any row is written.
        if (atAndRtBean.getExpiresIn() != 3600) {
            callback.onFail("token expires is not 3600");
            return;
        }
        // 3000 × 1000 ms is 3000 s, 600 s short of the 3600 s lifetime, so ensureValidToken
        // refreshes ten minutes before the server-side expiry.
        dbUserInfo.setExpiration(System.currentTimeMillis() + 3000 * 1000);
        // Effectively final copy so the anonymous callback can capture the row.
        DbUserInfo finalDbUserInfo = dbUserInfo;
        String openidUrl = HwIdServiceHelper.getUserOpenIdUrl();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("open_id", "OPENID");
        // The open id request carries the plain access token, not the stored encrypted one.
        builder.add("access_token", atAndRtBean.getAccessToken());
        // The main-thread save runs only after the open id request completes, so the row object is
        // written by one thread at a time and the callback gets a single onSuccess.
        HwIdServiceHelper.getAtAndRtByCode(openidUrl, builder , new CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                saveOpenId(s, finalDbUserInfo);
                ThreadUtils.runOnMainThread(() -> saveTokenAndNotify(finalDbUserInfo, callback, enCodeAccessToken));
            }

            @Override
            public void onFail(String s) {
                // Without an open id the tokens are still saved and the caller still gets
                // onSuccess.
                DBDataHelper.getDbUserInfoManager().updateToken(finalDbUserInfo);
                LogUtils.e("HwIdTokenManager", "getOpenId exception: %s", String.valueOf(s));
                ThreadUtils.runOnMainThread(() -> saveTokenAndNotify(finalDbUserInfo, callback, enCodeAccessToken));
            }
        });
    }


    /**
     * Exchanges the code using the redirect URI from AccountConfigUtils; a failed exchange or an
     * unparseable reply is only logged, and the listener is not called.
     */
    public void loginWithAuthorizationCode(String authCode, TorbeRioSignInListener listener) {
        String appId = AppUtils.getAppId(ContextUtils.getContext());
        String appSecret = AppSecretUtils.getAppSecret(ContextUtils.getContext());
        HwIdServiceHelper.getAccessToken(
                AccountConfigUtils.getRedirectUri(),
                authCode,
                appSecret,
                appId, new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtils.i("HwIdTokenManager", "getAccessTokenByAuthorizationCode success");
                        TokenHolder atAndRtBean = GsonUtils.jsonToObj(data, TokenHolder.class);
                        if (atAndRtBean == null) {
                            LogUtils.e("HwIdTokenManager", "atAndRtBean is null");
                            return;
                        }
                        String accessToken = atAndRtBean.getAccessToken();
                        LogUtils.i("HwIdTokenManager", "accessToken length: %s", accessToken.length());
                        fetchUserInfo(accessToken, atAndRtBean, listener);
                    }

                    @Override
                    public void onFail(String t) {
                        LogUtils.e("HwIdTokenManager", "getAccessTokenByAuthorizationCode fail: %s", String.valueOf(t));
                    }
                });
    }

    /**
     * Moves the database read and any refresh off the caller's thread; the callback arrives on the
     * executor or, after a refresh, on the main thread.
     */
    public void getTokenAsync(Context context, TokenCallback callback) {
        SharedInstanceHolder.getInstance().execute(() -> ensureValidToken(callback));
    }

    public void fetchUserInfo(String accessToken, TokenHolder atAndRtBean, TorbeRioSignInListener listener) {
        HwIdServiceHelper.getUserInfo(accessToken, new CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                MobileUserInfo mobileUserInfo = GsonUtils.jsonToObj(data, MobileUserInfo.class);
                if (mobileUserInfo == null) {
                    LogUtils.e("HwIdTokenManager", "mobileUserInfo is null");
                    return;
                }
                mobileUserInfo.setAccessToken(accessToken);
                LogUtils.i("HwIdTokenManager", "getUserInfo success [%s] %s", StringUtils.anonymize(mobileUserInfo.getUserID()),
                        mobileUserInfo.getDisplayName());
                // An unsupported service country only triggers the country change; the listener is
                // not told and no tokens are saved.
                if (!HwAccountApi.getInstance().isSupportUserCountryCode(mobileUserInfo.getSrvNationalCode())) {
                    HwAccountApi.getInstance().onUserCountryCodeChange(mobileUserInfo.getSrvNationalCode());
                    return;
                }
                // Order: sign-in bookkeeping, listener, token save, then the country update, so
                // the listener gets the profile before the save finishes.
                HwAccountApi.getInstance().afterH5LoginSuccess(mobileUserInfo);
                listener.onUserInfo(mobileUserInfo);
                if (atAndRtBean != null) {
                    // The save result is only logged; sign-in does not wait for it or report a
                    // failed save.
                    saveAtAndRt(new TokenCallback() {
                        @Override
                        public void onSuccess(String accessToken) {
                            LogUtils.i("HwIdTokenManager", "saveToDatabase success ");
                        }

                        @Override
                        public void onFail(String errorMsg) {
                        }
                    }, atAndRtBean);
                }
                HwAccountApi.getInstance().onUserCountryCodeChange(mobileUserInfo.getSrvNationalCode());
            }

            @Override
            public void onFail(String t) {
                LogUtils.i("HwIdTokenManager", "getUserInfo fail:%s", t);
            }
        });
    }

    /**
     * Runs the logout status update on the shared executor so the database write stays off the
     * caller's thread.
     */
    public void logoutAsync() {
        SharedInstanceHolder.getInstance().execute(() -> {
            markUserLoggedOut();
        });
    }

    public interface TokenCallback {
        void onSuccess(String accessToken);
        void onFail(String errorMsg);
    }
}
