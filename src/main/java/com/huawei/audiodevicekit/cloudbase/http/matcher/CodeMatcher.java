package com.huawei.audiodevicekit.cloudbase.http.matcher;

import java.util.Collections;
import java.util.List;

import qp.b0_2;
import qp.d0_2;

/**
 * 根据http响应码匹配
 */
public class CodeMatcher implements Matcher {
    private final List<Integer> codes;

    /**
     * This is a read-only view over the caller's list, so later changes the caller makes to that
     * list still show here.
     */
    public CodeMatcher(List<Integer> codes) {
        this.codes = Collections.unmodifiableList(codes);
    }
    @Override
    public MatchResult match(b0_2 request, d0_2 response, Object... args) {
        return codes.contains(response.w())? MatchResult.MATCH : MatchResult.REDIRECT;
    }

    @Override
    public int order() {
        return -1;
    }
}
