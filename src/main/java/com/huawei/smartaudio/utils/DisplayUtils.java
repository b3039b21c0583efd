/*
 * Asks an activity's window to use the default display's mode with the highest refresh rate. It
 * looks up the DisplayManager and the default display, scans the supported modes for the greatest
 * rate, and writes that mode id into the window's layout params. Any missing piece is logged as a
 * warning and leaves the window untouched.
 */
package com.huawei.smartaudio.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.Display.Mode;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 刷新率提升工具类
 */
public final class DisplayUtils {
    private static final String TAG = "App-DisplayUtils";

    /**
     * 设置当前界面 最高刷新率
     *
     * @param activity 当前activity
     */
    public static void setPreferredDisplayMode(@NonNull Activity activity) {
        Object sManager = activity.getSystemService(Context.DISPLAY_SERVICE);
        if (!(sManager instanceof DisplayManager)) {
            LogUtils.w(TAG, "No DisplayManager found!");
            return;
        }
        Display display = ((DisplayManager) sManager).getDisplay(Display.DEFAULT_DISPLAY);
        if (display == null) {
            LogUtils.w(TAG, "DefaultDisplay is null!");
            return;
        }
        List<Mode> supportedModes = Arrays.asList(display.getSupportedModes());
        if (supportedModes.isEmpty()) {
            LogUtils.w(TAG, "No supported modes found!");
            return;
        }
        // The strict > keeps the first of several modes that share the top rate: rates 60, 120 and
        // 120 select the id of the first 120 Hz mode.
        int preferredIndex = -1;
        float rate = 0;
        for (Mode mode : supportedModes) {
            if (mode.getRefreshRate() > rate) {
                preferredIndex = mode.getModeId();
                rate = mode.getRefreshRate();
            }
        }
        Window window = activity.getWindow();
        if (window == null) {
            LogUtils.w(TAG, "window is null!");
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.preferredDisplayModeId = preferredIndex;
        window.setAttributes(params);
        // Logs the mode active at this moment, which may not yet reflect the new preference.
        LogUtils.d(TAG, "Current refresh rate: " + display.getMode().getRefreshRate());
    }
}
