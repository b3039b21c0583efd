/*
 * Matches a response when its HTTP status code is one of a fixed list of codes; any other code
 * yields REDIRECT.
 */
package com.huawei.audiodevicekit.cloudbase.http.matcher;

import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 根据http响应码匹配
 */
public class CodeMatcher implements Matcher {
    private final List<Integer> codes;

    public CodeMatcher(List<Integer> codes) {
        // Wrapped read-only so the matcher cannot alter the list; an empty list makes every
        // response REDIRECT.
        this.codes = Collections.unmodifiableList(codes);
    }
    @Override
    public MatchResult match(Request request, Response response, Object... args) {
        return codes.contains(response.code())? MatchResult.MATCH : MatchResult.REDIRECT;
    }

    @Override
    public int order() {
        return -1;
    }
}
