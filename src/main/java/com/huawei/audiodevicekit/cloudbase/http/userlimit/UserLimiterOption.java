package com.huawei.audiodevicekit.cloudbase.http.userlimit;

import java.util.List;

/**
 * Lets the given percentage of users, and the whitelisted users, reach an api.
 */
public class UserLimiterOption {
    private final int percentage;

    private final List<String> whitelist;

    public UserLimiterOption(int percentage, List<String> whitelist) {
        this.percentage = percentage;
        this.whitelist = whitelist;
    }

    public int getPercentage() {
        return percentage;
    }

    public List<String> getWhitelist() {
        return whitelist;
    }
}
