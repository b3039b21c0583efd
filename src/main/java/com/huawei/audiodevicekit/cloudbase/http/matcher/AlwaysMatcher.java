/*
 * Matches every request and response unconditionally; no argument is read.
 */
package com.huawei.audiodevicekit.cloudbase.http.matcher;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 始终匹配器接口实现
 */
public class AlwaysMatcher implements Matcher {

    @Override
    public MatchResult match(Request request, Response response, Object... args) {
        return MatchResult.MATCH;
    }

    @Override
    public int order() {
        // Integer.MAX_VALUE is the highest order value any matcher in this package reports.
        return Integer.MAX_VALUE;
    }
}
