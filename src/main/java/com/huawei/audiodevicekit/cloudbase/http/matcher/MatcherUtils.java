package com.huawei.audiodevicekit.cloudbase.http.matcher;

import com.huawei.audiodevicekit.cloudbase.http.annotation.Code;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds matchers from annotations, and checks status patterns such as "200", "2xx" or "50x".
 */
public final class MatcherUtils {
    private static final int STATUS_LENGTH = 3;

    private MatcherUtils() {
    }

    /**
     * Whether a status pattern is three characters, each a digit or "x".
     *
     * @param pattern the pattern
     * @return true when it is valid
     */
    public static boolean checkStatusPattern(String pattern) {
        if (pattern == null || pattern.length() != STATUS_LENGTH) {
            return false;
        }
        for (char each : pattern.toLowerCase(Locale.ROOT).toCharArray()) {
            if (each != 'x' && !Character.isDigit(each)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether a status code matches a pattern ("x" matches any digit).
     *
     * @param code the status code
     * @param pattern the pattern
     * @return true when it matches
     */
    public static boolean matchStatusPattern(int code, String pattern) {
        if (!checkStatusPattern(pattern)) {
            return false;
        }
        String text = String.valueOf(code);
        if (text.length() != STATUS_LENGTH) {
            return false;
        }
        String lower = pattern.toLowerCase(Locale.ROOT);
        for (int i = 0; i < STATUS_LENGTH; i++) {
            if (lower.charAt(i) != 'x' && lower.charAt(i) != text.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A matcher of all the codes given, or null when none is given.
     *
     * @param codes the code annotations
     * @return the matcher, or null
     */
    public static CodeMatcher resolveCodeMatcher(Code[] codes) {
        List<Integer> values = new ArrayList<>();
        if (codes != null) {
            for (Code code : codes) {
                for (int value : code.value()) {
                    values.add(value);
                }
            }
        }
        return values.isEmpty() ? null : new CodeMatcher(values);
    }

    /**
     * A matcher of all the messages given, or null when none is given. The case is ignored when
     * any annotation asks for it, and the largest range of them is searched.
     *
     * @param messages the message annotations
     * @return the matcher, or null
     */
    public static MessageMatcher resolveMessageMatcher(Message[] messages) {
        List<String> values = new ArrayList<>();
        boolean isIgnoreCase = false;
        long maxRange = 0L;
        if (messages != null) {
            for (Message message : messages) {
                for (String value : message.value()) {
                    values.add(value);
                }
                isIgnoreCase = isIgnoreCase || message.ignoreCase();
                maxRange = Math.max(maxRange, message.maxRange());
            }
        }
        return values.isEmpty() ? null : new MessageMatcher(isIgnoreCase, maxRange, values);
    }
}
