/*
 * Wraps the OAuth endpoints of OauthApi in callback and blocking forms. Each callback method turns
 * its request bean into a form field map, gets the OauthApi proxy from ApiProxy, and subscribes to
 * the returned Observable. An emitted result goes to onComplete and an error's message goes to
 * onFailure; no scheduler is set here. Each blocking overload calls its callback twin and parks
 * the calling thread on a one-count latch until either callback fires, then throws OauthException
 * on failure or returns the result.
 */
package com.huawei.audiodevicekit.cloudbase.oauth;

import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.AuthorizationCodeType;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.ClientType;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.RefreshType;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenHolder;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenInfo;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenInfoRequest;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Ref;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import io.reactivex.Observable;

public class OauthAdapter {
    private static final String TAG = "DataRouter_TokenAdapter";

    /**
     * 通过appinfo获取应用token
     *
     * @param appInfo 应用信息
     * @param onComplete 回调函数
     * @param onFailure 回调函数
     */
    public static void getAppAT(AppInfo appInfo, Consumer<TokenHolder> onComplete, Consumer<String> onFailure) {
        // ClientType builds the app-credential fields from appInfo, and the map it yields becomes
        // the form body of the token POST.
        ClientType clientType = new ClientType(appInfo);

        Map<String, String> map = clientType.toMap();

        Observable<TokenHolder> tokenHolderReactiveResult = ApiProxy.getApi(OauthApi.class).oauthAppToken(map);

        // Only the Throwable's message reaches onFailure, so it may be null; the blocking
        // overloads substitute a default text for that case.
        tokenHolderReactiveResult.subscribe(onComplete::accept, throwable -> onFailure.accept(throwable.getMessage()));
    }

    /**
     * 通过Access token 获取用户的token信息
     *
     * @param accessToken 用户的token
     * @param onComplete 回调函数
     * @param onFailure 回调函数
     */
    public static void getTokenInfo(String accessToken, Consumer<TokenInfo> onComplete, Consumer<String> onFailure) {
        TokenInfoRequest request = new TokenInfoRequest(accessToken);

        Map<String, String> map = request.toMap();

        Observable<TokenInfo> tokenInfoPnResult = ApiProxy.getApi(OauthApi.class).getTokenInfo(map);

        tokenInfoPnResult.subscribe(onComplete::accept, throwable -> onFailure.accept(throwable.getMessage()));
    }

    /**
     * 通过授权码获取用户token
     *
     * @param appInfo 应用信息
     * @param code 授权码
     * @param onComplete 回调函数
     * @param onFailure 回调函数
     */
    public static void getATByHmsCode(AppInfo appInfo, String code, Consumer<TokenHolder> onComplete,
                                      Consumer<String> onFailure) {
        // The code grant, the refresh grant and the app token all post to the same path; only the
        // fields built here from appInfo and the code set this call apart.
        AuthorizationCodeType authorizationCodeType = new AuthorizationCodeType(appInfo, code);

        Map<String, String> map = authorizationCodeType.toMap();

        Observable<TokenHolder> tokenHolderReactiveResult = ApiProxy.getApi(OauthApi.class).oauthTokenByCode(map);

        tokenHolderReactiveResult.subscribe(onComplete::accept, throwable -> onFailure.accept(throwable.getMessage()));

    }

    /**
     * 通过refresh_token获取用户token
     *
     * @param appInfo 应用信息
     * @param refreshToken 用户的refresh token
     * @param onComplete 回调函数
     * @param onFailure 回调函数
     */
    public static void getATByRT(AppInfo appInfo, String refreshToken, Consumer<TokenHolder> onComplete,
                                 Consumer<String> onFailure) {
        // Same flow as the code grant, with the refresh token in place of the code.
        RefreshType type = new RefreshType(appInfo, refreshToken);

        Map<String, String> map = type.toMap();

        Observable<TokenHolder> tokenHolderReactiveResult = ApiProxy.getApi(OauthApi.class).oauthTokenByRT(map);

        tokenHolderReactiveResult.subscribe(onComplete::accept, throwable -> onFailure.accept(throwable.getMessage()));
    }

    /**
     * 阻塞等待通过授权码获取用户token的结果
     */
    public static TokenHolder getATByHmsCode(AppInfo appInfo, String code) throws OauthException {
        // One count is enough because either the success or the failure callback counts it down,
        // and await returns on the first.
        CountDownLatch countDownLatch = new CountDownLatch(1);

        Ref<TokenHolder> atRef = new Ref<>();
        Ref<String> messageRef = new Ref<>();

        // The refs carry the outcome out of the lambdas: atRef stays null on failure, and
        // messageRef stays null on success.
        getATByHmsCode(appInfo, code, at -> {
            atRef.value = at;
            countDownLatch.countDown();
        }, message -> {
            // A null error message is replaced, so messageRef is non-null on every failure; the
            // check after await relies on that to tell failure from success.
            messageRef.value = message != null ? message : "request at failed";
            countDownLatch.countDown();
        });
        try {
            // Waits with no timeout, so the call blocks until the request emits or errors.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // Interruption while waiting is reported as an OauthException rather than an
            // InterruptedException.
            throw new OauthException("request at interrupted");
        }
        // Failure takes priority: a set message means throw, otherwise the stored token is
        // returned.
        if (messageRef.value != null) {
            throw new OauthException(messageRef.value);
        }
        return atRef.value;
    }

    /**
     * 阻塞等待获取token信息的结果
     */
    public static TokenInfo getTokenInfo(String accessToken) throws OauthException {
        // Same latch and ref pattern as the code-grant overload, with the same default failure
        // text.
        CountDownLatch countDownLatch = new CountDownLatch(1);

        Ref<TokenInfo> tokenInfoRef = new Ref<>();
        Ref<String> messageRef = new Ref<>();

        getTokenInfo(accessToken, tokenInfo -> {
            tokenInfoRef.value = tokenInfo;
            countDownLatch.countDown();
        }, message -> {
            messageRef.value = message != null ? message : "request at failed";
            countDownLatch.countDown();
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            throw new OauthException("request at interrupted");
        }
        if (messageRef.value != null) {
            throw new OauthException(messageRef.value);
        }
        return tokenInfoRef.value;
    }

    /**
     * 阻塞等待获取应用token的结果
     */
    public static TokenHolder getAppAT(AppInfo appInfo) throws OauthException {
        // Blocking form of getAppAT, using the same latch and ref pattern.
        CountDownLatch countDownLatch = new CountDownLatch(1);

        Ref<TokenHolder> atRef = new Ref<>();
        Ref<String> messageRef = new Ref<>();

        getAppAT(appInfo, at -> {
            atRef.value = at;
            countDownLatch.countDown();
        }, message -> {
            messageRef.value = message != null ? message : "request at failed";
            countDownLatch.countDown();
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            throw new OauthException("request at interrupted");
        }
        if (messageRef.value != null) {
            throw new OauthException(messageRef.value);
        }
        return atRef.value;
    }
}
