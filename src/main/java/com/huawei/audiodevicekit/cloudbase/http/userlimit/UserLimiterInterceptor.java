/*
 * Turns away part of the user base per endpoint by checking the signed-in user's id against lists
 * of UserLimiterOption, read lazily from the HttpContext under OPTION_KEY. Whitelisted users pass.
 * Users whose bucket from 0 to 99 is at or above an option's percentage get a 403 from
 * HttpUtils.fail without chain.proceed. Requests with no options, authorization or user id go
 * through unchanged.
 */
package com.huawei.audiodevicekit.cloudbase.http.userlimit;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.cloudbase.authorization.AuthorizationManager;
import com.huawei.audiodevicekit.cloudbase.authorization.UserAuthorization;
import com.huawei.audiodevicekit.cloudbase.http.HttpContext;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.cloudbase.http.RequestKey;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class UserLimiterInterceptor implements Interceptor {
    public static final String OPTION_KEY = "UserLimiterOption";

    private static final String TAG = "CloudBase_UserLimiterInterceptor";

    /**
     * Held as a supplier so the context is read on the first request rather than at construction.
     */
    private final Supplier<HttpContext> contextSupplier;

    private Map<RequestKey, List<UserLimiterOption>> options;

    public UserLimiterInterceptor(Supplier<HttpContext> contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // A null result is not cached, so each later request asks the context again until a map
        // appears.
        if (options == null) {
            this.options = (Map<RequestKey, List<UserLimiterOption>>) contextSupplier.get().getContext(OPTION_KEY);
        }
        if (options == null || options.isEmpty()) {
            return chain.proceed(request);
        }
        RequestKey requestKey = new RequestKey(request);
        List<UserLimiterOption> userOptions = HttpUtils.findValue(options, requestKey);
        if (userOptions == null || userOptions.isEmpty()) {
            return chain.proceed(request);
        }
        UserAuthorization authorization = AuthorizationManager.getInstance().getUser();
        if (authorization == null) {
            Plugin.get(Logger.class).e(TAG, "user authorization is not ready");
            return chain.proceed(request);
        }
        String user = authorization.getUserId();
        if (StringUtils.isEmpty(user)) {
            Plugin.get(Logger.class).e(TAG, "user is is empty, skip UserLimiterInterceptor");
            return chain.proceed(request);
        }
        // Options are checked in list order, and the first whitelist hit allows the request
        // without checking later options. Example with percentage 30: user "1020" lands in bucket
        // 20 and moves on, while "12345" lands in 45 and is refused. 100 admits every bucket; 0
        // refuses everyone not whitelisted.
        for (UserLimiterOption userOption : userOptions) {
            if (userOption.getWhitelist().contains(user)) {
                Plugin.get(Logger.class).i(TAG, "user in whitelist, request allowed");
                return chain.proceed(request);
            }
            if (UserLimitUtils.hashUserId(user, 100) >= userOption.getPercentage()) {
                return HttpUtils.fail(request, 403, "user access is forbidden");
            }
        }
        return chain.proceed(request);
    }
}
