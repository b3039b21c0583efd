package com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig;

import java.util.List;

/**
 * A group of apis with their rate limits and user limits.
 */
public class Limiter {
    private List<Api> api;

    private List<ApiLimit> apiLimit;

    private List<UserLimit> userLimit;

    public List<Api> getApi() {
        return api;
    }

    public List<ApiLimit> getApiLimit() {
        return apiLimit;
    }

    public List<UserLimit> getUserLimit() {
        return userLimit;
    }
}
