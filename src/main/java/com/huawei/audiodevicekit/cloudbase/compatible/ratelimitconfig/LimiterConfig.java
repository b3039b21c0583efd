package com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig;

import java.util.List;

/**
 * The limiter configuration delivered by the cloud configuration service.
 */
public class LimiterConfig {
    private List<Limiter> limiters;

    private Global global;

    public List<Limiter> getLimiters() {
        return limiters;
    }

    public Global getGlobal() {
        return global;
    }
}
