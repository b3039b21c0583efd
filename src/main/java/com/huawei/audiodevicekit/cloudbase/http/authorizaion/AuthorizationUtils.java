/*
 * Turns the user, app and app-or-user Authorization annotations into one AuthorizationOption, and
 * later decides for AuthorizationInterceptor whether a response calls for a token refresh.
 * resolveOption picks one annotation by priority. getAuthorizationOption builds refresh matchers
 * from its configured code and message. isRetryMatched then requires every one of those matchers
 * to match.
 */
package com.huawei.audiodevicekit.cloudbase.http.authorizaion;

import com.huawei.audiodevicekit.cloudbase.http.annotation.Authorization;
import com.huawei.audiodevicekit.cloudbase.http.matcher.MatchResult;
import com.huawei.audiodevicekit.cloudbase.http.matcher.Matcher;
import com.huawei.audiodevicekit.cloudbase.http.matcher.MatcherUtils;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 鉴权工具类
 */
public final class AuthorizationUtils {

    private AuthorizationUtils() {
    }

    /**
     * 不使用鉴权的option
     *
     * @return 不鉴权的option
     */
    private static AuthorizationOption disableAuthorization() {
        // UNKNOWN makes every is*Enable check false, and the empty matcher list keeps
        // isRetryMatched false.
        return new AuthorizationOption(AuthorizationType.UNKNOWN,
                Collections.emptyList(), false, 0L);
    }

    /**
     * 根据注解得到最终的Option
     *
     * @param authorization     注解配置
     * @param authorizationType 类型
     * @return 鉴权option
     */
    private static AuthorizationOption getAuthorizationOption(Authorization authorization,
                                                              AuthorizationType authorizationType) {
        List<Matcher> matchers = new ArrayList<>();
        // The empty list here makes isRetryMatched return false for every response under this
        // option.
        if (!authorization.enableRefresh()) {
            // 不考虑刷新token的可能，那么直接return
            return new AuthorizationOption(authorizationType, Collections.emptyList(),
                    authorization.waitUntilReady(), authorization.readyTimeout());
        }
        // A null result from either resolver is skipped, so an enabled refresh can still end with
        // one matcher or none.
        ObjectUtils.doIfNotNull(MatcherUtils.resolveCodeMatcher(authorization.refreshWithCode()), matchers::add);
        ObjectUtils.doIfNotNull(MatcherUtils.resolveMessageMatcher(authorization.refreshWithMessage()),
                matchers::add);
        // Sorting by order fixes the sequence in which isRetryMatched evaluates the matchers.
        Streams.sortByInt(matchers, Matcher::order);
        return new AuthorizationOption(authorizationType, matchers, authorization.waitUntilReady(),
                authorization.readyTimeout());
    }

    /**
     * 判断是否满足重试条件
     *
     * @param option   鉴权option
     * @param request  请求
     * @param response 响应
     * @return true  可以重试
     */
    public static boolean isRetryMatched(AuthorizationOption option, Request request, Response response) {
        if (option.getRefreshMatcher().isEmpty()) {
            // 没有任何可以重试的条件
            return false;
        }
        // All matchers must return MATCH: with both a code and a message matcher, a response that
        // matches only the code is not retried.
        for (Matcher matcher : option.getRefreshMatcher()) {
            if (matcher.match(request, response) != MatchResult.MATCH) {
                return false;
            }
        }
        return true;
    }

    /**
     * 解析鉴权优先级，处理原则如下：
     * 1. 如果都未配置，不鉴权，否则
     * 2. 如果用户鉴权已经配置，使用用户鉴权，否则
     * 3. 如果应用或者用户鉴权配置了，使用应用或者用户鉴权，否则
     * 4. 使用应用鉴权
     *
     * @param user      用户注解
     * @param app       app注解
     * @param appOrUser 应用或者用户鉴权
     * @return 鉴权option
     */
    public static AuthorizationOption resolveOption(Authorization user, Authorization app, Authorization appOrUser) {
        // Only the chosen annotation is used: if user and appOrUser are both enabled, the
        // appOrUser refresh and wait settings are ignored.
        if (!user.enable() && !app.enable() && !appOrUser.enable()) {
            return disableAuthorization();
        } else if (user.enable()) {
            return getAuthorizationOption(user, AuthorizationType.USER);
        } else if (appOrUser.enable()) {
            return getAuthorizationOption(appOrUser, AuthorizationType.APP_OR_USER);
        } else {
            return getAuthorizationOption(app, AuthorizationType.APP);
        }
    }
}
