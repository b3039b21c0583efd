/*
 * Holds a method's retry settings in final fields: the delay between tries, the matchers that ask
 * for another try, and the status patterns that count as success.
 */
package com.huawei.audiodevicekit.cloudbase.http.retry;

import com.huawei.audiodevicekit.cloudbase.http.matcher.Matcher;

import java.util.List;

/**
 * The retry policy of one api method.
 */
public class RetryOption {
    private final long retryDelay;

    private final List<Matcher> retryMatchers;

    /**
     * Holds patterns such as "200" or "2xx", in the three-character form that
     * MatcherUtils.checkStatusPattern accepts.
     */
    private final List<String> expectResponseStatus;

    public RetryOption(long retryDelay, List<Matcher> retryMatchers, List<String> expectResponseStatus) {
        this.retryDelay = retryDelay;
        this.retryMatchers = retryMatchers;
        this.expectResponseStatus = expectResponseStatus;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public List<Matcher> getRetryMatchers() {
        return retryMatchers;
    }

    public List<String> getExpectResponseStatus() {
        return expectResponseStatus;
    }
}
