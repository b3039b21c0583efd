package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;

import app.activity.SystemUtils;

/**
 * Version checks of the phone's HarmonyOS and EMUI.
 */
public final class HarmonyOsVersionUtils {
    private static final String TAG = "HarmonyOsVersionUtils";

    private HarmonyOsVersionUtils() {
    }

    /**
     * Whether the phone runs HarmonyOS of at least the version (major.minor, for example 4.3).
     */
    public static boolean isHarmonyOsVersionAbove(float version) {
        if (!SystemUtils.isHarmonyOsBrand()) {
            return false;
        }
        return parseMajorMinor(SystemUtils.getHarmonyPlatformVersion()) >= version;
    }

    /**
     * Whether the phone runs EMUI of at least the major version.
     */
    public static boolean isEmuiVersionAbove(int majorVersion) {
        return parseMajorMinor(SystemUtils.getEmuiVersionNumber()) >= majorVersion;
    }

    /**
     * "4.3.0" gives 4.3; an empty or unreadable version gives -1.
     */
    private static float parseMajorMinor(String version) {
        if (TextUtils.isEmpty(version)) {
            return -1F;
        }
        String[] parts = version.trim().split("\\.");
        try {
            String majorMinor = parts.length > 1 ? parts[0] + "." + parts[1] : parts[0];
            return Float.parseFloat(majorMinor);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "unreadable version %s", version);
            return -1F;
        }
    }
}
