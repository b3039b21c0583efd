package com.huawei.audiodevicekit.logreport.upload.filter;

/**
 * Verdict of an upload filter: ALLOW and DENY end the filter chain, NEXT leaves the decision to
 * the next filter.
 */
public enum FilterResult {
    ALLOW,
    DENY,
    NEXT
}
