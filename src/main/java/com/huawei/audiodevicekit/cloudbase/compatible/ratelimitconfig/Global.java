package com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig;

/**
 * The rate limit that applies to the apis without one of their own.
 */
public class Global {
    private ApiLimit apiLimit;

    public ApiLimit getApiLimit() {
        return apiLimit;
    }
}
