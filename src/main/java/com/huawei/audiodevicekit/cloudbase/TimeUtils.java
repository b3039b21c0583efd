package com.huawei.audiodevicekit.cloudbase;

/**
 * Clock of the cloud layer.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * Now in milliseconds.
     *
     * @return milliseconds since the epoch
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Now in seconds.
     *
     * @return seconds since the epoch
     */
    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }
}
