package com.huawei.audiodevicekit.cloudbase.http.matcher;

/**
 * A matcher's verdict: it matches, it does not match, or it leaves the decision to the next
 * matcher.
 */
public enum MatchResult {
    MATCH,
    NOT_MATCH,
    REDIRECT
}
