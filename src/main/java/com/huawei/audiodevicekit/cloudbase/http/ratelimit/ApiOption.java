/*
 * Pairs the rate limit windows of one api method with the dimensions that requests are counted by.
 */
package com.huawei.audiodevicekit.cloudbase.http.ratelimit;

import java.util.List;

/**
 * The rate limits of one api method and what they count by.
 */
public class ApiOption {
    /**
     * This field is not final, unlike dimensions, so setPolicyOption can replace the windows while
     * the dimensions stay fixed.
     */
    private List<RateLimiterOption> policyOption;

    private final List<Dimension> dimensions;

    public ApiOption(List<RateLimiterOption> policyOption, List<Dimension> dimensions) {
        this.policyOption = policyOption;
        this.dimensions = dimensions;
    }

    public List<RateLimiterOption> getPolicyOption() {
        return policyOption;
    }

    public void setPolicyOption(List<RateLimiterOption> policyOption) {
        this.policyOption = policyOption;
    }

    public List<Dimension> getDimensions() {
        return dimensions;
    }
}
