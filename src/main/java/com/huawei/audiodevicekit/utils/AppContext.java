package com.huawei.audiodevicekit.utils;

import android.content.Context;

/**
 * The application context, as set at start in {@link ContextUtils}.
 */
public final class AppContext {
    private AppContext() {
    }

    /**
     * The application context; throws IllegalStateException before the application has set it.
     */
    public static Context getContext() {
        return ContextUtils.getContext();
    }

    public static Context get() {
        return getContext();
    }

    /**
     * The application context, or null before the application has set it.
     */
    public static Context getOrNull() {
        try {
            return ContextUtils.getContext();
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
