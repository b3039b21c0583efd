package com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig;

/**
 * A user limiter of the cloud limiter configuration: its filter name and arguments.
 */
public class UserLimit {
    private String filter;

    private Arguments arguments;

    public String getFilter() {
        return filter;
    }

    public Arguments getArguments() {
        return arguments;
    }
}
