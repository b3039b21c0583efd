/*
 * Throttles outgoing HTTP calls per request key by counting past calls stored through an
 * ApiAccessor plugin. On each request it looks up the ApiOption for the request, builds a limit
 * key from the request key plus optional user and device-type parts, and checks every policy
 * window under a lock. If any window is full it returns a 429 response without calling the
 * network; otherwise it records the call, prunes records older than the longest window and
 * proceeds. The option map is read from the HttpContext the first time it is found there.
 */
package com.huawei.audiodevicekit.cloudbase.http.ratelimit;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.cloudbase.TimeUtils;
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

/**
 * HTTP counter限流拦截器
 */
public class RateLimiterInterceptor implements Interceptor {

    /**
     * Context key under which the HttpContext is expected to hold the Map of RequestKey to
     * ApiOption.
     */
    public static final String OPTION_KEY = "RateLimiterOption";
    private static final String TAG = "CloudBase_RateLimiterInterceptor";
    private static final String UNKNOWN_USER = "unknownUser";
    private static final int FAIL_CODE = 429;
    /**
     * Static so the count check and the insert stay atomic across all interceptor instances in the
     * process.
     */
    private static final Object LIMIT_LOCK = new Object();
    private final ApiAccessor logMapper;
    private final Supplier<HttpContext> contextSupplier;
    /**
     * Loaded lazily from the context and kept once non-null; while the context has none, each
     * request tries again.
     */
    private Map<RequestKey, ApiOption> options;

    public RateLimiterInterceptor(Supplier<HttpContext> contextSupplier) {
        this.contextSupplier = contextSupplier;
        logMapper = Plugin.get(ApiAccessor.class);
    }

    /**
     * Builds the string used to group call records; for example, with USER and HEADSET dimensions
     * the key is the RequestKey text followed by "[userId]" and "[deviceType]".
     */
    private String genLimitKey(Request request, List<Dimension> dimensions) {
        StringBuilder key = new StringBuilder();
        key.append(new RequestKey(request).toString());
        // Null dimensions, or any list that includes API, give a key per API only, even if USER or
        // HEADSET are also listed.
        if (dimensions == null || dimensions.contains(Dimension.API)) {
            // by default is API dimension
            return key.toString();
        }
        if (dimensions.contains(Dimension.USER)) {
            UserAuthorization user = AuthorizationManager.getInstance()
                    .getUser();
            key.append(String.format("[%s]",
                    user == null ? UNKNOWN_USER : StringUtils.defaultIfEmpty(user.getUserIdentity(), UNKNOWN_USER)));
        }
        if (dimensions.contains(Dimension.HEADSET)) {
            // The device type is read from the "deviceType" request header; requests without it
            // share one bucket.
            String deviceType = request.headers().get("deviceType");
            deviceType = StringUtils.isEmpty(deviceType) ? "unknownDeviceType" : deviceType;
            key.append(String.format("[%s]", deviceType));
        }
        return key.toString();
    }

    /**
     * 清理过期的调用记录；限流配置为空时清理当前时间之前的全部记录。
     */
    public void deleteOutdatedLogIfNecessary(String realKey, long currentSeconds,
        List<RateLimiterOption> policyOptions) {
        // From intercept the list is never empty; this branch applies to other callers and removes
        // records up to the current time rather than currentSeconds.
        if (policyOptions.isEmpty()) {
            int deleteItem = logMapper.delete(realKey, TimeUtils.nowSeconds());
            Plugin.get(Logger.class)
                .w(TAG, "rate limit options is empty, clear %d access log for %s", deleteItem, realKey);
            return;
        }

        // Starts at Integer.MAX_VALUE so the first policy always lowers it; the result is the
        // start of the longest window.
        long minIntervalInUnix = Integer.MAX_VALUE;
        for (RateLimiterOption option : policyOptions) {
            // For example at currentSeconds 10000 with policies of 1 MINUTES and 1 HOURS the
            // candidates are 9940 and 6400, so 6400 is passed as the cutoff and records still
            // needed by the hour window are kept.
            minIntervalInUnix = Math.min(minIntervalInUnix,
                currentSeconds - option.getUnit().toSeconds(option.getInterval()));
        }
        int deleteItem = logMapper.delete(realKey, minIntervalInUnix);
        Plugin.get(Logger.class).i(TAG, "remove %d access log for %s", deleteItem, realKey);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // An unchecked cast: the context value is assumed to be the map built by RateLimitUtils.
        if (options == null) {
            options = (Map<RequestKey, ApiOption>) contextSupplier.get().getContext(OPTION_KEY);
        }
        Request request = chain.request();
        // Without any configured options every request passes through unlimited.
        if (options == null || options.isEmpty()) {
            return chain.proceed(request);
        }
        RequestKey requestKey = new RequestKey(request);
        ApiOption option = HttpUtils.findValue(options, requestKey);
        List<RateLimiterOption> limitOptions = option == null ? null : option.getPolicyOption();
        // Keys without policies, or with an empty list, are not limited.
        if (limitOptions == null || limitOptions.isEmpty()) {
            return chain.proceed(request);
        }
        // Times are whole Unix seconds, matching what is stored through recordLog.
        long measureTime = System.currentTimeMillis() / 1000;
        String limitKey = genLimitKey(request, option.getDimensions());
        synchronized (LIMIT_LOCK) {
            for (RateLimiterOption limitOption : limitOptions) {
                long interval = limitOption.getInterval();
                // For example 5 calls per 1 MINUTES at measureTime 1000 gives a window starting at
                // 940; if 5 records already fall in 940 to 1000 the call is rejected.
                long validStartTime = measureTime - interval * limitOption.getUnit().toSeconds(1);
                long logCount = logMapper.count(limitKey, validStartTime, measureTime);
                // Every policy must have room; the first full window rejects the call, and a
                // rejected call is not recorded, so it does not use up quota.
                if (logCount >= limitOption.getCount()) {
                    // The 429 response is built locally and the chain is not proceeded.
                    Response result = HttpUtils.fail(request, FAIL_CODE, "requests are too frequent.");
                    return result;
                }
            }
            // 记录请求记录
            recordLog(limitKey, measureTime);
        }
        // 清理历史路径调用记录
        deleteOutdatedLogIfNecessary(limitKey, measureTime, limitOptions);
        return chain.proceed(request);
    }

    public void recordLog(String limitKey, long measureTime) {
        // Each stored record is one call for the limit key at the given second, which count later
        // reads back.
        logMapper.insert(limitKey, measureTime);
    }
}
