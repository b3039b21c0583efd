package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;

/**
 * Reads the build number from a device software version.
 */
public final class BuildNumberUtils {
    private static final String TAG = "BuildNumberUtils";

    private BuildNumberUtils() {
    }

    /**
     * The last dotted part of the version, before any bracketed suffix: "1.0.0.163(C00E160R1P2)"
     * gives 163. An empty or unreadable version gives -1.
     */
    public static int parseBuildNumber(String softVersion) {
        if (TextUtils.isEmpty(softVersion)) {
            return -1;
        }
        String version = softVersion.trim();
        int bracket = version.indexOf('(');
        if (bracket >= 0) {
            version = version.substring(0, bracket);
        }
        String[] parts = version.split("\\.");
        try {
            return Integer.parseInt(parts[parts.length - 1].trim());
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            LogUtils.w(TAG, "unreadable version %s", softVersion);
            return -1;
        }
    }
}
