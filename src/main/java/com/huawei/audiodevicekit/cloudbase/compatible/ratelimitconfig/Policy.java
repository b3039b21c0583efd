package com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig;

/**
 * A counter policy of the cloud limiter configuration: limit requests per interval of intervalUnit (a TimeUnit name).
 */
public class Policy {
    private int limit;

    private long interval;

    private String intervalUnit;

    public int getLimit() {
        return limit;
    }

    public long getInterval() {
        return interval;
    }

    public String getIntervalUnit() {
        return intervalUnit;
    }
}
