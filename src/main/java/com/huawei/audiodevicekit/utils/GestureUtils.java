package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;

import storage.PreferenceStore;

/**
 * Gesture settings kept per device.
 */
public final class GestureUtils {
    /**
     * Suffix of the flag, keyed by device id, that the gesture guide was opened.
     */
    private static final String GESTURE_CLICKED_SUFFIX = "ALREADY_CLICKED_GESTURE";

    private GestureUtils() {
    }

    /**
     * Forgets the gesture preferences of a removed device: its gesture guide flag.
     */
    public static void clearGestureSp(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        PreferenceStore.getInstance().remove(deviceId + GESTURE_CLICKED_SUFFIX);
    }
}
