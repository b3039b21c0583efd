package com.huawei.audiodevicekit.cloudbase.http.matcher;

import qp.b0_2;
import qp.d0_2;

/**
 * 始终匹配器接口实现
 */
public class AlwaysMatcher implements Matcher {

    @Override
    public MatchResult match(b0_2 request, d0_2 response, Object... args) {
        return MatchResult.MATCH;
    }

    /**
     * Carries the highest order value of the matchers here; match never looks at the request or
     * response.
     */
    @Override
    public int order() {
        return Integer.MAX_VALUE;
    }
}
