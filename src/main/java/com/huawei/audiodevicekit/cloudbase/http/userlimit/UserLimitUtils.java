/*
 * Builds per-request user limits and maps user ids to buckets for percentage rollout.
 * resolveUserOption merges limits from the cloud limiter configuration, when the annotation allows
 * it, with a local option from the annotation applied to every method that has a RequestKey. For a
 * key present in both, the cloud list is used. hashUserId gives the bucket that
 * UserLimiterInterceptor compares with each option's percentage.
 */
package com.huawei.audiodevicekit.cloudbase.http.userlimit;

import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.Arguments;
import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.Limiter;
import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.LimiterConfig;
import com.huawei.audiodevicekit.cloudbase.config.ConfigUtils;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.cloudbase.http.RequestKey;
import com.huawei.audiodevicekit.cloudbase.http.annotation.UserLimit;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserLimitUtils {
    private static final String TAG = "CloudBase_UserLimitUtils";

    private UserLimitUtils() {
    }

    /**
     * Numeric ids use their value modulo partition and others use String.hashCode modulo
     * partition; the absolute value keeps the result between 0 and partition - 1. Example with
     * 100: "12345" gives 45 and "-7" gives 7. Ids beyond the int range fail parseInt and take the
     * hashCode path. A zero partition makes % throw ArithmeticException.
     */
    public static int hashUserId(String user, int partition) {
        int hashCode;
        try {
            hashCode = Integer.parseInt(user) % partition;
        } catch (NumberFormatException e) {
            Plugin.get(Logger.class).w(TAG, "user is is not digit format");
            hashCode = user.hashCode() % partition;
        }
        return Math.abs(hashCode);
    }

    public static UserLimiterOption resolveLocalUserOption(UserLimit userLimit) {
        // The whitelist array is wrapped as a fixed-size list, not copied.
        return new UserLimiterOption(userLimit.percentage(), Arrays.asList(userLimit.whitelist()));
    }

    public static Map<RequestKey, List<UserLimiterOption>> resolveUserOption(
            UserLimit userLimit, Method[] methods) {
        if (!userLimit.enable()) {
            // keep empty, do nothing
            return new HashMap<>();
        }
        Map<RequestKey, List<UserLimiterOption>>  cloudOptions = null;
        if (userLimit.enableConfigFromCloud()) {
            LimiterConfig limiterConfig = ConfigUtils.getLimitConfigFromCloud();
            if (limiterConfig != null) {
                cloudOptions = resolveUserOption(limiterConfig);
            }
        }
        // When cloud config is disabled, unavailable or without limiters, this empty map lets the
        // local options fill every key.
        cloudOptions = ObjectUtils.defaultIfNull(cloudOptions, new HashMap<>());
        Map<RequestKey, List<UserLimiterOption>>  localOptions = resolveLocalUserOption(userLimit, methods);
        Map<RequestKey, List<UserLimiterOption>> options = new HashMap<>();
        // A key present in both sources appears twice here; the repeated put writes the same
        // value.
        List<RequestKey> allKeys = new ArrayList<>();
        allKeys.addAll(cloudOptions.keySet());
        allKeys.addAll(localOptions.keySet());
        for (RequestKey key : allKeys) {
            // Only null falls through to the local list. A key whose cloud list is empty keeps
            // that empty list, which the interceptor treats as no limit.
            options.put(key, ObjectUtils.defaultIfNull(ObjectUtils.defaultIfNull(cloudOptions.get(key),
                    localOptions.get(key)), Collections.emptyList()));
        }
        return options;
    }

    private static Map<RequestKey, List<UserLimiterOption>> resolveLocalUserOption(
            UserLimit userLimit, Method[] methods) {
        // Repeats the public caller's enable guard, so a disabled annotation also gives an empty
        // map here.
        if (!userLimit.enable()) {
            // keep empty, do nothing
            return new HashMap<>();
        }
        Map<RequestKey, List<UserLimiterOption>> userOptions = new HashMap<>();
        List<RequestKey> requestKeys = new ArrayList<>();
        for (Method method : methods) {
            ObjectUtils.doIfNotNull(HttpUtils.resolveRequestKey(method), requestKeys::add);
        }
        // One option instance is shared by all keys, each wrapped in its own singleton list.
        UserLimiterOption userLimitOption = resolveLocalUserOption(userLimit);
        for (RequestKey key : requestKeys) {
            userOptions.put(key, Collections.singletonList(userLimitOption));
        }
        return userOptions;
    }

    private static Map<RequestKey, List<UserLimiterOption>> resolveUserOption(LimiterConfig limiterConfig) {
        Map<RequestKey, List<UserLimiterOption>> userOptionMap = new HashMap<>();
        final List<Limiter> limiters = limiterConfig.getLimiters();
        if (limiters == null) {
            return userOptionMap;
        }
        for (Limiter limiter : limiters) {
            List<com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.UserLimit> userLimits =
                    limiter.getUserLimit();
            if (userLimits == null) {
                continue;
            }
            List<UserLimiterOption> userLimitOptions = new ArrayList<>();
            for (com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.UserLimit userLimit : userLimits) {
                Arguments arguments = userLimit.getArguments();
                // Only enabled entries whose filter name ends with UserPercentageLimiter count; a
                // null filter is read as an empty name and skipped. The whitelist is copied into a
                // new list.
                if (arguments != null && arguments.isEnable() && ObjectUtils.defaultIfNull(userLimit.getFilter(),
                        "").endsWith("UserPercentageLimiter")) {
                    userLimitOptions.add(new UserLimiterOption(arguments.getPercentage(),
                            new ArrayList<>(arguments.getWhiteList())));
                }
            }
            // Every key the limiter's api resolves to gets the same list, even an empty one, and a
            // later limiter that hits the same key overwrites it.
            Map<?, RequestKey> requestKeyMap = HttpUtils.resolveRequestKeyMap(limiter.getApi());
            for (RequestKey requestKey : requestKeyMap.values()) {
                userOptionMap.put(requestKey, userLimitOptions);
            }
        }
        return userOptionMap;
    }
}
