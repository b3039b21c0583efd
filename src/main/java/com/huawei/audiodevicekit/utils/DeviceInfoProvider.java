package com.huawei.audiodevicekit.utils;

import android.content.Context;

/**
 * The application context for device-side helpers, as set at start in {@link ContextUtils}.
 */
public final class DeviceInfoProvider {
    private DeviceInfoProvider() {
    }

    /**
     * The application context; throws IllegalStateException before the application has set it.
     */
    public static Context getContext() {
        return ContextUtils.getContext();
    }
}
