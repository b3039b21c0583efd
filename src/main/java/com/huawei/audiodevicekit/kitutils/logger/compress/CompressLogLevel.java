package com.huawei.audiodevicekit.kitutils.logger.compress;

import android.util.Log;

/**
 * Levels of compressed log calls, with the android.util.Log values.
 */
public enum CompressLogLevel {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    private final int level;

    CompressLogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
