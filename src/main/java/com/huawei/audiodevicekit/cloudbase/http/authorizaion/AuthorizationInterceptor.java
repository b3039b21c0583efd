/*
 * Adds authorization headers to outgoing OkHttp requests, driven by an AuthorizationOption read
 * from the HttpContext when the interceptor is built. intercept passes a request straight through
 * when no authorization type is enabled. Otherwise it waits on AuthorizationManager, picks the
 * user or the app authorization, and hands it to handleAuthorization. That method refreshes an
 * expired token, sets the Bearer token, the app id and any extra headers, then sends the request.
 * Only when the request was really sent does retryIfNecessary check the response against the
 * refresh matchers, refreshing the token and resending it.
 */
package com.huawei.audiodevicekit.cloudbase.http.authorizaion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cloudbase.authorization.Authorization;
import com.huawei.audiodevicekit.cloudbase.authorization.AuthorizationManager;
import com.huawei.audiodevicekit.cloudbase.authorization.UserAuthorization;
import com.huawei.audiodevicekit.cloudbase.http.HttpContext;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 鉴权拦截器，主要增加鉴权相关的请求头,如果当前鉴权还未准备好且配置了等待，拦截器会在鉴权准备好后发出请求
 */
public class AuthorizationInterceptor implements Interceptor {
    private static final String TAG = "CloudBase_AuthorizationInterceptor";

    /**
     * Resolved once per interceptor from the context; intercept dereferences it on every call, so
     * the context must hold an AuthorizationOption.
     */
    private final AuthorizationOption authorizationOption;

    public AuthorizationInterceptor(HttpContext context) {
        authorizationOption = context.getContext(AuthorizationOption.class);
    }

    /**
     * 鉴权处理
     *
     * @param chain         请求链路
     * @param authorization 鉴权信息
     * @param consumer      用户鉴权新增的请求头
     * @param <T>           鉴权类型
     * @return 响应，以及请求是否已经带鉴权信息发出
     * @throws IOException 请求失败
     */
    private <T extends Authorization> Map.Entry<Response, Boolean> handleAuthorization
    (@NonNull Chain chain, T authorization, @Nullable BiConsumer<Request.Builder,
            T> consumer) throws IOException {
        Request originRequest = chain.request();
        // A missing or not-ready authorization gets a 401 response from HttpUtils.fail without
        // chain.proceed being called, and false tells intercept to skip the refresh retry.
        if (authorization == null || !authorization.isReady()) {
            Response response = HttpUtils.fail(originRequest, 401, "authorization is not ready");
            return new AbstractMap.SimpleEntry<>(response, false);
        }
        // The refresh runs before the token is read, so the token used is whatever
        // notifyRefreshToken leaves behind; if that is empty, the check below still returns 401.
        if (authorization.isExpired()) {
            // 需要尝试刷新token
            Plugin.get(Logger.class).i(TAG, "trigger token fresh for token expired");
            authorization.notifyRefreshToken();
            Plugin.get(Logger.class).i(TAG, "token fresh done");
        }
        String originAccessToken = authorization.getAccessToken();
        // 如果没有accessToken是预料外的，难以恢复的，直接返回错误
        if (StringUtils.isEmpty(originAccessToken)) {
            Response response = HttpUtils.fail(originRequest, 401, "AccessToken is empty");
            return new AbstractMap.SimpleEntry<>(response, false);
        }
        // 添加AccessToken的Bearer前缀
        String accessToken = withBearer(originAccessToken);
        // Both headers go onto a copy of the original request; the consumer then adds its
        // type-specific headers to the same builder before the single proceed.
        Request.Builder requestBuilder = originRequest.newBuilder();
        HttpUtils.addHeader(requestBuilder, "Authorization", accessToken);
        HttpUtils.addHeader(requestBuilder, "x-appid", authorization.getAppId());
        if (consumer != null) {
            // 用户补充其他的header
            consumer.accept(requestBuilder, authorization);
        }
        // true marks that the request really went out with credentials, which is the only case in
        // which intercept hands the response to retryIfNecessary.
        return new AbstractMap.SimpleEntry<>(chain.proceed(requestBuilder.build()), true);
    }

    /**
     * Example: "abc" becomes "Bearer abc", while a token already starting with "Bearer" is
     * returned unchanged, so the prefix is never doubled.
     */
    private static String withBearer(String accessToken) {
        return accessToken.startsWith("Bearer") ? accessToken : "Bearer " + accessToken;
    }

    /**
     * 检查重试条件，如果满足刷新token的条件则重试
     *
     * @param option        鉴权配置
     * @param authorization 鉴权信息
     * @param chain         请求链
     * @param response      响应
     * @return 响应
     */
    private Response retryIfNecessary(AuthorizationOption option, Authorization authorization,
                                          Chain chain, Response response) throws IOException {
        // This resends the request that produced the response with the current token, and it
        // retries at most once: the second response is returned without being checked again.
        Request request = response.request();
        // With refresh disabled the matcher list is empty, so this is false and the first response
        // is returned as is.
        if (AuthorizationUtils.isRetryMatched(option, request, response)) {
            Plugin.get(Logger.class).i(TAG, "trigger token fresh for request unauthorized");
            authorization.notifyRefreshToken();
            Plugin.get(Logger.class).i(TAG, "token fresh done");
            // The first response is closed before proceeding again so its body and connection are
            // released; the caller only receives the second response.
            response.close();
            String accessToken = authorization.getAccessToken();
            // header() replaces the earlier Authorization value; if the refreshed token is empty,
            // the resend keeps the old header.
            if (!StringUtils.isEmpty(accessToken)) {
                request = request.newBuilder().header("Authorization", withBearer(accessToken)).build();
            }
            return chain.proceed(request);
        }
        return response;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // UNKNOWN, produced when no annotation enables authorization, makes all three checks
        // false, so the request goes out untouched and nothing waits on the manager.
        if (!authorizationOption.isAppEnable() && !authorizationOption.isUserEnable()
                && !authorizationOption.isAppOrUserEnable()) {
            // 本请求不需要鉴权
            return chain.proceed(chain.request());
        }

        // Consent and login state are read once, so the wait and the app-or-user choice below see
        // the same values.
        boolean isAgreed = Plugin.get(Properties.class).optimizeServiceAgreed();
        boolean isLogin = Plugin.get(Properties.class).isUserLogin();
        Plugin.get(Logger.class).i(TAG, "user:%s, app:%s, appOrUser:%s, isAgreed:%s, isLogin:%s",
                authorizationOption.isUserEnable(), authorizationOption.isAppEnable(),
                authorizationOption.isAppOrUserEnable(), isAgreed, isLogin);
        // 需要等待鉴权ready
        AuthorizationManager.getInstance().waitUntilInitialization(
                authorizationOption, isAgreed, isLogin);

        Map.Entry<Response, Boolean> stateTuple;
        Authorization authorization;
        // USER always uses the user authorization; APP_OR_USER uses it only when agreed and logged
        // in, and otherwise falls into the app branch together with APP. Both user branches add
        // the same four headers, sending the user id under two names.
        if (authorizationOption.isUserEnable()) {
            // 用户鉴权
            authorization = AuthorizationManager.getInstance().getUser();
            stateTuple = handleAuthorization(chain, authorization, (builder, auth) -> {
                UserAuthorization userAuth = (UserAuthorization) auth;
                HttpUtils.addHeader(builder, "x-hwid", userAuth.getUserId());
                HttpUtils.addHeader(builder, "x-huid", userAuth.getUserId());
                HttpUtils.addHeader(builder, "x-open-id", userAuth.getOpenId());
                HttpUtils.addHeader(builder, "x-union-id", userAuth.getUnionId());
            });
        } else if (authorizationOption.isAppOrUserEnable() && isAgreed && isLogin) {
            // 同意免登，且用户已经登录，优先使用用户鉴权
            authorization = AuthorizationManager.getInstance().getUser();
            stateTuple = handleAuthorization(chain, authorization, (builder, auth) -> {
                UserAuthorization userAuth = (UserAuthorization) auth;
                HttpUtils.addHeader(builder, "x-hwid", userAuth.getUserId());
                HttpUtils.addHeader(builder, "x-huid", userAuth.getUserId());
                HttpUtils.addHeader(builder, "x-open-id", userAuth.getOpenId());
                HttpUtils.addHeader(builder, "x-union-id", userAuth.getUnionId());
            });
        } else {
            // APP鉴权
            authorization = AuthorizationManager.getInstance().getApp();
            stateTuple = handleAuthorization(chain, authorization, null);
        }
        // handleAuthorization already returns false for a null authorization; the extra check
        // keeps a null out of retryIfNecessary.
        if (authorization != null && stateTuple.getValue()) {
            return retryIfNecessary(authorizationOption, authorization, chain, stateTuple.getKey());
        }
        return stateTuple.getKey();
    }
}
