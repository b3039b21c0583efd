/*
 * Holds one rate limit window at runtime, in the same shape as RateLimitPolicy. For example, 10, 1
 * and SECONDS mean ten requests per second.
 */
package com.huawei.audiodevicekit.cloudbase.http.ratelimit;

import java.util.concurrent.TimeUnit;

/**
 * At most count requests within interval units.
 */
public class RateLimiterOption {
    private final int count;

    private final long interval;

    private final TimeUnit unit;

    public RateLimiterOption(int count, long interval, TimeUnit unit) {
        this.count = count;
        this.interval = interval;
        this.unit = unit;
    }

    public int getCount() {
        return count;
    }

    public long getInterval() {
        return interval;
    }

    public TimeUnit getUnit() {
        return unit;
    }
}
