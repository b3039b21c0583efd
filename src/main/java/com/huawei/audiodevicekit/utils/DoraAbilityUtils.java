package com.huawei.audiodevicekit.utils;

import android.content.Context;

/**
 * Abilities of the phone that the short-audio (pinch) functions rely on.
 */
public final class DoraAbilityUtils {
    private static final String HILINK_FRAMEWORK = "com.huawei.hilink.framework";

    private DoraAbilityUtils() {
    }

    /**
     * Whether the phone can take custom events from the earphones: the HiLink framework, which
     * handles them, is installed.
     */
    public static boolean isCustomEventSupported(Context context) {
        return context != null && AppUtils.isAppInstalled(context, HILINK_FRAMEWORK);
    }
}
