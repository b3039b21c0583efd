/*
 * Turns Retry annotations into RetryOption values keyed by request, and supplies the sleep used
 * between attempts. resolveOptions gives each method that resolves to a RequestKey its own
 * annotated option or, failing that, the option built from the global annotation. An enabled
 * option bundles a delay of at least 50 ms, validated expected status patterns and matchers sorted
 * by order(). A disabled annotation or non-positive times yields a zero-delay option with only a
 * NeverMatcher and no expected statuses.
 */
package com.huawei.audiodevicekit.cloudbase.http.retry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.exception.CloudBaseException;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.cloudbase.http.RequestKey;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Retry;
import com.huawei.audiodevicekit.cloudbase.http.matcher.AlwaysMatcher;
import com.huawei.audiodevicekit.cloudbase.http.matcher.CodeMatcher;
import com.huawei.audiodevicekit.cloudbase.http.matcher.CounterMatcher;
import com.huawei.audiodevicekit.cloudbase.http.matcher.Matcher;
import com.huawei.audiodevicekit.cloudbase.http.matcher.MatcherUtils;
import com.huawei.audiodevicekit.cloudbase.http.matcher.MessageMatcher;
import com.huawei.audiodevicekit.cloudbase.http.matcher.NeverMatcher;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RetryUtils {
    private static final String TAG = "CloudBase_RetryUtils";

    private RetryUtils() {
    }

    /**
     * An interrupt cuts the wait short, is logged and the interrupt status is restored; the method
     * still returns normally, so the caller goes on.
     */
    static void delay(long delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            Plugin.get(Logger.class).e(TAG, "retry delay is interrupted", e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Zero delay means the interceptor never sleeps, and with no expected statuses no status ends
     * the loop early; the decision rests on the single NeverMatcher.
     */
    private static RetryOption doNotRetry() {
        return new RetryOption(0, Collections.singletonList(new NeverMatcher()), Collections.emptyList());
    }

    public static <T extends CloudApi> Map<RequestKey, RetryOption> resolveOptions(Retry globalRetry, Method[] methods) {
        Map<RequestKey, RetryOption> requestOptionMap = new HashMap<>();
        RetryOption globalRetryOption = resolveRetryOption(globalRetry);
        for (Method method : methods) {
            RequestKey key = HttpUtils.resolveRequestKey(method);
            if (key == null) {
                continue;
            }
            RetryOption retryOption = resolveRetryOption(method);
            if (retryOption == null) {
                retryOption = globalRetryOption;
            }
            requestOptionMap.put(key, retryOption);
        }
        return requestOptionMap;
    }

    private static long resolveRetryDelay(@NonNull Retry retry) {
        // Values below the floor are raised to it: a delay of 0 becomes 50, while 200 is kept.
        final long minDelay = 50;
        long delay = retry.delay();
        if (retry.delay() < minDelay) {
            Plugin.get(Logger.class).w(TAG, "retry delay is less than min value: 50ms, set to 50ms by default");
            delay = minDelay;
        }
        return delay;
    }

    @NonNull
    private static List<String> resolveRetryExpectStatus(@NonNull Retry retry) {
        List<String> expectStatus = new ArrayList<>();
        // Any invalid or empty pattern aborts the whole resolution with CloudBaseException; an
        // annotation with no patterns gives an empty list.
        for (String statusPattern : retry.expectCode()) {
            if (!MatcherUtils.checkStatusPattern(statusPattern)) {
                throw new CloudBaseException("retry code can not be empty or be invalid");
            }
            expectStatus.add(statusPattern);
        }
        return expectStatus;
    }

    @NonNull
    private static List<Matcher> resolveRetryMatchers(@NonNull Retry retry) {
        List<Matcher> retryMatchers = new ArrayList<>();
        // The counter matcher is always present and is fed with the annotation's times.
        retryMatchers.add(new CounterMatcher(retry.times()));

        CodeMatcher codeMatcher = MatcherUtils.resolveCodeMatcher(retry.retryWithCode());
        MessageMatcher messageMatcher = MatcherUtils.resolveMessageMatcher(retry.retryWithMessage());
        // AlwaysMatcher is added only when neither a code nor a message condition resolves.
        if (codeMatcher == null && messageMatcher == null) {
            retryMatchers.add(new AlwaysMatcher());
        } else {
            ObjectUtils.doIfNotNull(codeMatcher, retryMatchers::add);
            ObjectUtils.doIfNotNull(messageMatcher, retryMatchers::add);
        }
        // The interceptor stops at the first MATCH or NOT_MATCH, so this sort by order(), not
        // insertion order, decides which matcher settles each attempt.
        Streams.sortByInt(retryMatchers, Matcher::order);
        return retryMatchers;
    }

    @Nullable
    public static RetryOption resolveRetryOption(Method method) {
        // Returns null rather than a disabled option, so resolveOptions can fall back to the
        // global setting.
        if (!method.isAnnotationPresent(Retry.class)) {
            return null;
        }
        return resolveRetryOption(Objects.requireNonNull(method.getAnnotation(Retry.class)));
    }

    @NonNull
    public static RetryOption resolveRetryOption(@NonNull Retry retry) {
        // Example: enable false with times 3, or enable true with times 0, both return the
        // doNotRetry option. Only an enabled annotation with positive times reaches the
        // expected-status check that can throw.
        if (!retry.enable()) {
            return doNotRetry();
        }
        if (retry.times() <= 0) {
            Plugin.get(Logger.class).w(TAG, "retry times is less than 0, set default to disabled retry");
            return doNotRetry();
        }

        List<Matcher> retryMatchers = resolveRetryMatchers(retry);
        long delay = resolveRetryDelay(retry);
        List<String> expectStatus = resolveRetryExpectStatus(retry);
        return new RetryOption(delay, retryMatchers, expectStatus);
    }
}
