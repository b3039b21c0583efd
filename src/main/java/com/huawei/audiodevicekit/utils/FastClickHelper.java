package com.huawei.audiodevicekit.utils;

/**
 * The fast click check under the name some screens use.
 */
public final class FastClickHelper {
    private FastClickHelper() {
    }

    public static FastClickUtils getInstance() {
        return FastClickUtils.getInstance();
    }
}
