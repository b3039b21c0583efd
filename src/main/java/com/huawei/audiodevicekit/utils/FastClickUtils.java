package com.huawei.audiodevicekit.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells repeated taps apart: a tap that comes within the interval of the last accepted one is a
 * fast click and is to be dropped.
 */
public final class FastClickUtils {
    /**
     * Default interval between two accepted taps, in milliseconds.
     */
    public static final long DEFAULT_INTERVAL = 500L;

    private static final FastClickUtils INSTANCE = new FastClickUtils();

    private final Map<View, Long> viewClickTimes = new WeakHashMap<>();

    private long lastClickTime;

    private FastClickUtils() {
    }

    public static FastClickUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Whether any tap came within the default interval of the last accepted one; an accepted tap
     * is remembered.
     */
    public synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime >= 0 && now - lastClickTime < DEFAULT_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Whether a tap on this view came within the default interval of the last accepted one.
     */
    public boolean isViewFastClick(View view) {
        return isViewFastClickWithin(view, DEFAULT_INTERVAL);
    }

    /**
     * Whether a tap on this view came within the interval of the last accepted one; an accepted
     * tap is remembered.
     */
    public synchronized boolean isViewFastClickWithin(View view, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = viewClickTimes.get(view);
        if (last != null && now - last >= 0 && now - last < interval) {
            return true;
        }
        viewClickTimes.put(view, now);
        return false;
    }

    public boolean isFastClick(View view, long interval) {
        return isViewFastClickWithin(view, interval);
    }
}
