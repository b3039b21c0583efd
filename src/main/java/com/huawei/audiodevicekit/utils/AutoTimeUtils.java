package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the phone takes its time from the network.
 */
public final class AutoTimeUtils {
    private AutoTimeUtils() {
    }

    /**
     * Whether "automatic date and time" is on.
     */
    public static boolean isAutoTimeEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }
}
