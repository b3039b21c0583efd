package com.huawei.audiodevicekit.cloudbase.http.matcher;

import qp.b0_2;
import qp.d0_2;

/**
 * 始终不匹配器接口实现
 */
public class NeverMatcher implements Matcher {

    @Override
    public MatchResult match(b0_2 request, d0_2 response, Object... args) {
        return MatchResult.NOT_MATCH;
    }

    /**
     * Shares Integer.MIN_VALUE with CounterMatcher, the lowest order of the matchers here.
     */
    @Override
    public int order() {
        return Integer.MIN_VALUE;
    }
}
