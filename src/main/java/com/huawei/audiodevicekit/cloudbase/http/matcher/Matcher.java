package com.huawei.audiodevicekit.cloudbase.http.matcher;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 匹配接口，用于判断一个 Http 响应的匹配结果。
 */
public interface Matcher {
    /**
     * 判断一个 Http 响应的匹配结果
     *
     * @param request 请求
     * @param response 响应
     * @param args 匹配所需的参数
     * @return 匹配结果
     */
    MatchResult match(Request request, Response response, Object... args);

    /**
     * Matchers without an override share order 0, between CodeMatcher's -1 and MessageMatcher's 1.
     */
    default int order() {
        return 0;
    }
}
