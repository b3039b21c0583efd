/*
 * Builds endpoint URLs from GrsUrlManager and runs the three HwIdService POST calls through the
 * shared Retrofit service, each with the common headers from RetrofitConfig. Each call subscribes
 * on the io scheduler and passes the raw response string to CommonCallback.onSuccess, or the
 * throwable's message to onFail. getAtAndRtByCode also observes on io, while the other two set no
 * observeOn, so callbacks run off the main thread and callers that touch views must switch threads
 * themselves. getAccessToken first undoes percent-encoding on its inputs so the form encoder does
 * not encode them a second time.
 */
package com.huawei.audiodevicekit.hwid.net;

import com.huawei.audiodevicekit.net.retrofit.RetrofitConfig;
import com.huawei.audiodevicekit.net.retrofit.RetrofitHelper;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.utils.LogUtils;

import config.EndpointKey;
import config.PackageName;

import app.grs.GrsUrlManager;

import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * HwIdServiceHelper
 */
public class HwIdServiceHelper {
    public static final String TAG = "HwIdServiceHelper";

    public static final int ONE_HOUR = 3600;

    /**
     * Same value LoginImpl.checkUserPassword passes to AccountSdk.checkPassword.
     */
    public static final String CHECK_PASSWORD_TYPE = "0";

    /**
     * Same value LoginImpl.gotoAccountCenterH5 passes as its client type.
     */
    public static final String REQ_CLIENT_TYPE = "7";

    public static final String GRANT_TYPE_REFRESH = "refresh_token";

    public static final String PARAMS_GRANT_TYPE = "grant_type";

    public static final String PARAMS_CLIENT_SECRET = "client_secret";

    public static final String PARAMS_REDIRECT_URI = "redirect_uri";

    public static final String PARAMS_CLIENT_ID = "client_id";

    public static final String PARAMS_CODE = "code";

    public static final String PARAMS_REFRESH_TOKEN = "refresh_token";

    public static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";

    public static final String PARAMS_ACCESS_TOKEN = "access_token";

    public static final String PARAMS_OPEN_ID_KEY = "open_id";

    public static final String GRANT_TYPE_AUTHORIZATION = "authorization_code";

    public static final String PARAMS_NSP_SVC = "nsp_svc";

    public static final String DEFAULT_NSP_SVC = "GOpen.User.getInfo";

    public static final String PARAMS_NICK_NAME = "getNickName";

    public static final String NICK_NAME_FIRST = "1";

    public static final String OPEN_ID = "OPENID";

    /**
     * getAccessToken decodes the code and redirect URI only when they contain this character.
     */
    public static final String CODE_PRESENT = "%";

    /**
     * get token url
     *
     * @return url
     */
    public static String getHmsUrl() {
        // Resolved through GrsUrlManager on every call; nothing is cached here.
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.LOGIN_API) + "/oauth2/v3/token";
    }

    /**
     * get user info url
     *
     * @return url
     */
    public static String getUserInfoUrl() {
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.HW_MOBILE_USER) + "/rest.php";
    }

    /**
     * get getUserOpenIdUrl
     *
     * @return url
     */
    public static String getUserOpenIdUrl() {
        // The query string already names the format and service, so callers append nothing
        // further.
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.OAUTH_API) + "/rest.php?nsp_fmt=JSON&nsp_svc=huawei.oauth2.user.getTokenInfo";
    }

    /**
     * Fetched from the RetrofitHelper singleton on each request instead of being held in a field.
     */
    private static HwIdService getApiService() {
        return RetrofitHelper.getInstance().getApiService(HwIdService.class);
    }

    public static void getAtAndRtByCode(String tokenUrl, FormBody.Builder builder,
                                        final CommonCallback<String> callback) {
        Map<String, String> headers = RetrofitConfig.getInstance().getHeaders();
        getApiService().getAtAndRtByCode(tokenUrl, headers, builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(result -> {
                LogUtils.e(TAG, "getAtAndRtByCode success");
                callback.onSuccess(result);
            }, throwable -> {
                LogUtils.e(TAG, "initAtAndRt exception:%s", String.valueOf(throwable.getMessage()));
                // onFail receives the raw message, which may be null; only the log line goes
                // through String.valueOf.
                callback.onFail(throwable.getMessage());
            });
    }

    public static void getAccessToken(String redirectUri, String code, String clientSecret,
                                      String clientId, final CommonCallback<String> callback) {
        // For example a code "a%2Fb" is decoded to "a/b" before sending, and a code without "%"
        // passes unchanged; because @FieldMap encodes values, an already encoded value would
        // otherwise be encoded twice.
        String codeResult = code;
        String redirectUriResult = redirectUri;
        try {
            if (codeResult.contains(CODE_PRESENT)) {
                codeResult = URLDecoder.decode(code, StandardCharsets.UTF_8.name());
            }
            if (redirectUriResult.contains(CODE_PRESENT)) {
                redirectUriResult = URLDecoder.decode(redirectUri, StandardCharsets.UTF_8.name());
            }
        } catch (UnsupportedEncodingException exception) {
            LogUtils.e(TAG, "URLDecoder.decode: UnsupportedEncodingException");
        }
        String tokenUrl = getHmsUrl();
        Map<String, String> headers = RetrofitConfig.getInstance().getHeaders();
        // Sent as form fields with grant_type authorization_code, exchanging the code for a token
        // at the getHmsUrl endpoint.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put(PARAMS_REDIRECT_URI, redirectUriResult);
        stringMap.put(PARAMS_CODE, codeResult);
        stringMap.put(PARAMS_CLIENT_SECRET, clientSecret);
        stringMap.put(PARAMS_CLIENT_ID, clientId);
        stringMap.put(PARAMS_GRANT_TYPE, GRANT_TYPE_AUTHORIZATION_CODE);
        getApiService().getAccessToken(tokenUrl, headers, stringMap)
            .subscribeOn(Schedulers.io())
            .subscribe(result -> {
                LogUtils.i(TAG, "getTokenForUserMobile success");
                callback.onSuccess(result);
            }, throwable -> {
                LogUtils.e(TAG, "getTokenForUserMobile error: %s", String.valueOf(throwable.getMessage()));
                callback.onFail(throwable.getMessage());
            });
    }

    /**
     * get UserInfo
     *
     * @param accessToken string
     * @param callback    callback
     */
    public static void getUserInfo(String accessToken, final CommonCallback<String> callback) {
        String userInfoUrl = getUserInfoUrl();
        Map<String, String> headers = RetrofitConfig.getInstance().getHeaders();
        Map<String, String> stringMap = new HashMap<>();
        // nsp_svc picks the user info service on the shared rest.php endpoint, and getNickName set
        // to "1" is sent along with the access token.
        stringMap.put(PARAMS_NSP_SVC, DEFAULT_NSP_SVC);
        stringMap.put(PARAMS_ACCESS_TOKEN, accessToken);
        stringMap.put(PARAMS_NICK_NAME, NICK_NAME_FIRST);
        getApiService().getUserInfo(userInfoUrl, headers, stringMap)
            .subscribeOn(Schedulers.io())
            .subscribe(result -> {
                LogUtils.i(TAG, "getUserMobile success");
                callback.onSuccess(result);
            }, throwable -> {
                LogUtils.e(TAG, "getUserMobile error: %s", String.valueOf(throwable.getMessage()));
                callback.onFail(throwable.getMessage());
            });
    }
}
