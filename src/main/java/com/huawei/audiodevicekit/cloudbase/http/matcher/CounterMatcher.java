/*
 * Decides from an attempt counter passed in args, ignoring the request and response: below the
 * configured number of times it yields REDIRECT, and from then on NOT_MATCH.
 */
package com.huawei.audiodevicekit.cloudbase.http.matcher;

import com.huawei.audiodevicekit.cloudbase.exception.CloudBaseException;

import okhttp3.Request;
import okhttp3.Response;

public class CounterMatcher implements Matcher {
    private final int matchTimes;

    public CounterMatcher(int matchTimes) {
        this.matchTimes = matchTimes;
    }

    @Override
    public MatchResult match(Request request, Response response, Object... args) {
        // The counter is mandatory; calling without args throws instead of guessing a value.
        if (args == null || args.length == 0) {
            throw new CloudBaseException("Counter Matcher required argument 'Long currentTime'");
        }
        long currentTime;
        Object counter = args[0];
        if (counter instanceof Long) {
            currentTime = (Long) counter;
        } else if (counter instanceof Integer) {
            // An Integer counter is widened to long so callers may pass either boxed type.
            currentTime = (Integer) counter;
        } else {
            throw new CloudBaseException(
                "Counter Matcher required argument 'Long currentTime', but found " + counter.getClass());
        }
        // With matchTimes 3, a counter of 2 yields REDIRECT and a counter of 3 or more yields
        // NOT_MATCH.
        if (currentTime < matchTimes) {
            return MatchResult.REDIRECT;
        }
        return MatchResult.NOT_MATCH;
    }

    @Override
    public int order() {
        // Shares Integer.MIN_VALUE, the lowest order value, with NeverMatcher.
        return Integer.MIN_VALUE;
    }
}
