/*
 * Never matches: every request and response yields NOT_MATCH.
 */
package com.huawei.audiodevicekit.cloudbase.http.matcher;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 始终不匹配器接口实现
 */
public class NeverMatcher implements Matcher {

    @Override
    public MatchResult match(Request request, Response response, Object... args) {
        return MatchResult.NOT_MATCH;
    }

    @Override
    public int order() {
        // Integer.MIN_VALUE is the lowest order value any matcher in this package reports.
        return Integer.MIN_VALUE;
    }
}
