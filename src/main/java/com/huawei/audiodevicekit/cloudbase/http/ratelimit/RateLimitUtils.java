/*
 * Builds the per-request rate-limit options used by the limiter interceptor, as a map from
 * RequestKey to ApiOption holding count/interval policies and key dimensions. Options come from
 * two sources: RateLimit annotations on a class and its methods, and an optional limiter config
 * fetched from the cloud. Each source is resolved into its own map, and resolveRateOption merges
 * them key by key, with cloud values taking precedence wherever they are non-null. Within the
 * cloud config, APIs without a usable policy fall back to the global section; within annotations,
 * methods without policies fall back to the class-level annotation.
 */
package com.huawei.audiodevicekit.cloudbase.http.ratelimit;

import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.ApiLimit;
import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.Global;
import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.Limiter;
import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.LimiterConfig;
import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.Policy;
import com.huawei.audiodevicekit.cloudbase.config.ConfigUtils;
import com.huawei.audiodevicekit.cloudbase.exception.CloudBaseException;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.cloudbase.http.RequestKey;
import com.huawei.audiodevicekit.cloudbase.http.annotation.RateLimit;
import com.huawei.audiodevicekit.cloudbase.http.annotation.RateLimitPolicy;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 限流插件工具类
 */
public final class RateLimitUtils {

    private static final String TAG = "CloudBase_RateLimitUtils";
    /**
     * Only whole-second units and coarser are allowed in annotations; for example MILLISECONDS or
     * MINUTES-free units such as MICROSECONDS make resolveLocalRateOption throw.
     */
    private static final Set<TimeUnit> SUPPORT_UNITS =
        new HashSet<>(Arrays.asList(TimeUnit.SECONDS, TimeUnit.MINUTES, TimeUnit.HOURS, TimeUnit.DAYS));

    private RateLimitUtils() {
    }

    /**
     * Only an enabled limit of type "counter" with a non-null policy list is used; anything else
     * resolves to empty options.
     */
    private static boolean checkCounterLimiter(ApiLimit apiLimit) {
        return apiLimit != null
            && apiLimit.isEnable()
            && ("counter".equals(apiLimit.getType()) && apiLimit.getPolicies() != null);
    }

    private static RateLimiterOption convertFromPolicy(Policy policy) {
        if (policy == null) {
            return null;
        }
        TimeUnit timeUnit;
        try {
            // TimeUnit.valueOf needs the exact constant name such as "SECONDS"; a different
            // spelling or a null unit makes the policy be logged and skipped rather than failing
            // the whole config.
            timeUnit = TimeUnit.valueOf(policy.getIntervalUnit());
        } catch (IllegalArgumentException | NullPointerException e) {
            Plugin.get(Logger.class).e(TAG, "time unit is not invalid: %s", String.valueOf(policy.getIntervalUnit()));
            return null;
        }
        return new RateLimiterOption(policy.getLimit(), policy.getInterval(), timeUnit);
    }

    private static ApiOption resolveGlobalOptions(Global global) {
        if (global == null) {
            // A missing global section yields empty policy and dimension lists, so APIs that fall
            // back to it end up with no limit.
            return new ApiOption(Collections.emptyList(), Collections.emptyList());
        } else {
            return resolveOptionFromApiLimit(global.getApiLimit());
        }
    }

    public static List<RateLimiterOption> resolveLocalRateOption(RateLimit rateLimit) {
        // A missing or disabled annotation produces an empty list, which callers treat as no limit
        // or as a reason to fall back.
        if (rateLimit == null || !rateLimit.enable()) {
            return Collections.emptyList();
        }
        List<RateLimiterOption> options = new ArrayList<>();
        RateLimitPolicy[] policies = rateLimit.value();
        for (RateLimitPolicy policy : policies) {
            TimeUnit unit = policy.unit();
            if (!SUPPORT_UNITS.contains(unit)) {
                // An unsupported unit fails fast instead of silently dropping the policy.
                throw new CloudBaseException("RateLimit unit %s is not support", unit);
            }
            options.add(new RateLimiterOption(policy.count(), policy.interval(), unit));
        }
        return options;
    }

    private static ApiOption resolveOptionFromApiLimit(ApiLimit limit) {
        if (!checkCounterLimiter(limit)) {
            return new ApiOption(Collections.emptyList(), Collections.emptyList());
        }
        List<RateLimiterOption> options = new ArrayList<>();
        for (Policy policy : limit.getPolicies()) {
            // Policies whose unit cannot be parsed come back null and are left out, so the list
            // holds only valid options.
            ObjectUtils.doIfNotNull(convertFromPolicy(policy), options::add);
        }
        return new ApiOption(options, limit.getDimension());
    }

    /**
     * Merges cloud config and annotation options for every key found in either source; a disabled
     * class annotation turns limiting off entirely, even when cloud config exists.
     */
    public static Map<RequestKey, ApiOption> resolveRateOption(RateLimit code, Method[] methodCode) {
        if (!code.enable()) {
            return new HashMap<>();
        }
        LimiterConfig config = null;
        if (code.enableConfigFromCloud()) {
            config = ConfigUtils.getLimitConfigFromCloud();
        }
        // Without cloud config, or when fetching is not enabled, the cloud side becomes an empty
        // map and only annotation values remain.
        Map<RequestKey, ApiOption> configOptions = config == null ? null : resolveRateOption(config);
        configOptions = ObjectUtils.defaultIfNull(configOptions, new HashMap<>());
        Map<RequestKey, ApiOption> codeOptions = resolveLocalRateOption(code, methodCode);

        Map<RequestKey, ApiOption> options = new HashMap<>();
        // A key present in both maps appears twice here; the second pass recomputes and overwrites
        // the same merged value.
        List<RequestKey> allKeys = new ArrayList<>();
        allKeys.addAll(configOptions.keySet());
        allKeys.addAll(codeOptions.keySet());
        for (RequestKey key : allKeys) {
            // A placeholder with null fields lets a key missing from one source fall through to
            // the other source's values.
            ApiOption configOption = configOptions.get(key) == null ? new ApiOption(null, null) : configOptions.get(key);
            ApiOption codeOption = codeOptions.get(key) == null ? new ApiOption(null, null) : codeOptions.get(key);
            // The cloud policy list wins when it is non-null, even if empty; only null falls
            // through to the annotation list, and if both are null the result is an empty list.
            List<RateLimiterOption> mergePolicyOptions = ObjectUtils.defaultIfNull(
                    ObjectUtils.defaultIfNull(configOption.getPolicyOption(), codeOption.getPolicyOption()), Collections.emptyList());
            // Dimensions follow the same precedence: cloud first, then annotation, then an empty
            // list.
            List<Dimension> mergedDimensions = ObjectUtils.defaultIfNull(
                    ObjectUtils.defaultIfNull(configOption.getDimensions(), codeOption.getDimensions()), Collections.emptyList());
            options.put(key, new ApiOption(mergePolicyOptions, mergedDimensions));
        }
        return options;
    }

    /**
     * Resolves annotation options for each method that maps to a RequestKey: a method-level
     * RateLimit supplies its own policies and dimensions, and the class-level policies are filled
     * in wherever a method has none.
     */
    private static Map<RequestKey, ApiOption> resolveLocalRateOption(RateLimit rateLimit, Method[] methodCode) {
        Map<RequestKey, ApiOption> codeOptions = new HashMap<>();
        List<RequestKey> allKeys = new ArrayList<>();
        for (Method method : methodCode) {
            RequestKey key = HttpUtils.resolveRequestKey(method);
            // Methods that do not resolve to a request key are not HTTP endpoints for limiting
            // purposes and are skipped.
            if (key == null) {
                continue;
            }
            allKeys.add(key);
            if (method.isAnnotationPresent(RateLimit.class)) {
                RateLimit limit = method.getAnnotation(RateLimit.class);
                List<RateLimiterOption> options =
                        resolveLocalRateOption(limit);
                // A disabled method annotation still records its dimensions here but with an empty
                // policy list, so the class-level policies replace it below.
                codeOptions.put(key, new ApiOption(options, Arrays.asList(limit.dimension())));
            }
        }
        List<RateLimiterOption> options = resolveLocalRateOption(rateLimit);
        for (RequestKey key : allKeys) {
            ApiOption code = codeOptions.get(key);
            if (code == null) {
                // Methods without their own annotation get the class policies and null dimensions,
                // which the interceptor treats as the API dimension.
                codeOptions.put(key, new ApiOption(options, null));
            } else {
                List<RateLimiterOption> codeOption = code.getPolicyOption();
                if (codeOption == null || codeOption.isEmpty()) {
                    // Replaces an empty or missing policy list in place on the stored ApiOption,
                    // keeping the method's own dimensions.
                    code.setPolicyOption(options);
                }
            }
        }
        return codeOptions;
    }

    /**
     * Resolves the cloud limiter config into options per RequestKey by matching each ApiLimit's
     * api name against the names resolved from its limiter's api.
     */
    private static Map<RequestKey, ApiOption> resolveRateOption(LimiterConfig config) {
        if (config == null) {
            return new HashMap<>();
        }
        Map<RequestKey, ApiOption> result = new HashMap<>();
        List<Limiter> limiters = config.getLimiters();
        if (limiters == null) {
            return result;
        }
        for (Limiter limiter : limiters) {
            Map<String, RequestKey> api2Keys = HttpUtils.resolveRequestKeyMap(limiter.getApi());
            List<ApiLimit> apiLimits = limiter.getApiLimit();
            if (apiLimits == null) {
                continue;
            }
            for (ApiLimit apiLimit : apiLimits) {
                // An ApiLimit whose api name is not among the names resolved for its limiter is
                // ignored.
                RequestKey requestKey = api2Keys.get(apiLimit.getApi());
                if (requestKey == null) {
                    continue;
                }
                result.put(requestKey, resolveOptionFromApiLimit(apiLimit));
            }
        }
        ApiOption global = resolveGlobalOptions(config.getGlobal());
        // Replacing values of existing keys while iterating keySet does not change the map
        // structure, so this loop does not fail.
        for (RequestKey key : result.keySet()) {
            ApiOption api = result.get(key);
            List<RateLimiterOption> options = api == null ? null : api.getPolicyOption();
            // For example, an API whose limit is disabled resolves to an empty policy list and is
            // therefore given the global option in full, including the global dimensions.
            if (options != null && !options.isEmpty()) {
                continue;
            }
            // 接口未配置有效的限流策略时使用全局配置
            result.put(key, global);
        }
        return result;
    }
}
