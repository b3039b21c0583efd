package com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig;

import java.util.List;

/**
 * Arguments of a user percentage limiter: the share of users let through and the whitelist.
 */
public class Arguments {
    private boolean enable;

    private int percentage;

    private List<String> whiteList;

    public boolean isEnable() {
        return enable;
    }

    public int getPercentage() {
        return percentage;
    }

    public List<String> getWhiteList() {
        return whiteList;
    }
}
