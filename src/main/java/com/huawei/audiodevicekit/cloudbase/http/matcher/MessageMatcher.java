/*
 * Matches a response when its body contains any one of a configured list of non-empty strings,
 * optionally ignoring case. The body is obtained through HttpUtils.peekResponseBody with a size
 * value fixed at construction, and the strings are tested in list order until one is found. When
 * no body is available or no string occurs, the result is REDIRECT rather than NOT_MATCH.
 */
package com.huawei.audiodevicekit.cloudbase.http.matcher;

import com.huawei.audiodevicekit.cloudbase.exception.CloudBaseException;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 根据响应报文是否包含特定字符串进行匹配。<br/>
 * 需要在初始化时传入需要含有的字符串，响应报文包含其中任意一个即匹配。<br/>
 */
public class MessageMatcher implements Matcher {
    private static final String TAG = "CloudBase_MessageMatcher";

    private final boolean isIgnoreCase; // 是否忽略大小写
    /**
     * Size value handed to HttpUtils.peekResponseBody on every match.
     */
    private final long maxRangeMatch;
    private final List<String> messages; // 需要匹配的消息

    public MessageMatcher(boolean isIgnoreCase, long maxRangeMatch, String... messages) {
        // The varargs form is wrapped as a list and shares the validation of the list constructor.
        this(isIgnoreCase, maxRangeMatch, Arrays.asList(messages));
    }

    public MessageMatcher(boolean isIgnoreCase, long maxRangeMatch, List<String> messages) {
        this.isIgnoreCase = isIgnoreCase;
        this.maxRangeMatch = maxRangeMatch;

        // Rejects any empty entry at construction; an empty list itself passes, and such a matcher
        // then returns REDIRECT for every response.
        for (String message : messages) {
            if (StringUtils.isEmpty(message)) {
                throw new CloudBaseException("retry message can not be empty");
            }
        }
        this.messages = Collections.unmodifiableList(messages);
    }

    @Override
    public MatchResult match(Request request, Response response, Object... args) {
        String body = HttpUtils.peekResponseBody(response, maxRangeMatch);
        // A missing body cannot contain any message, so it is treated like a body without a match.
        if (body == null) {
            return MatchResult.REDIRECT;
        }
        for (String message : messages) {
            boolean match;
            if (isIgnoreCase) {
                // Both sides are lowered with Locale.ROOT so the comparison does not depend on the
                // device language; for example "Timeout" is found in a body containing "TIMEOUT".
                match = body.toLowerCase(Locale.ROOT).contains(message.toLowerCase(Locale.ROOT));
            } else {
                match = body.contains(message);
            }
            if (match) {
                return MatchResult.MATCH;
            }
        }
        return MatchResult.REDIRECT;
    }

    @Override
    public int order() {
        return 1;
    }
}
