package com.huawei.audiodevicekit.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Named timers on a shared background scheduler. Each name holds at most one timer: starting a
 * timer under a name cancels the one it had.
 */
public final class ScheduledThreadPoolUtils {
    private static final String TAG = "ScheduledThreadPoolUtils";

    private static final int CORE_POOL_SIZE = 2;

    private static final ScheduledExecutorService EXECUTOR = new ScheduledThreadPoolExecutor(CORE_POOL_SIZE,
        new ThreadUtils.PoolThreadFactory("timer", Thread.NORM_PRIORITY, true));

    private static final Map<String, ScheduledFuture<?>> TIMERS = new ConcurrentHashMap<>();

    private ScheduledThreadPoolUtils() {
    }

    /**
     * Runs the runnable once after the delay (ms).
     */
    public static void schedule(String name, Runnable runnable, long delayMillis) {
        startOnceTimer(name, runnable, delayMillis);
    }

    /**
     * Runs the runnable once after the delay (ms).
     */
    public static synchronized void startOnceTimer(String name, Runnable runnable, long delayMillis) {
        stopTimer(name);
        ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
        self[0] = EXECUTOR.schedule(() -> {
            // Only its own entry: a newer timer of the same name may have replaced it.
            synchronized (ScheduledThreadPoolUtils.class) {
                TIMERS.remove(name, self[0]);
            }
            runSafely(name, runnable);
        }, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
        TIMERS.put(name, self[0]);
    }

    /**
     * Runs the runnable after the delay (ms) and then every period (ms), until stopped.
     */
    public static synchronized void startPeriodTimer(String name, Runnable runnable, long delayMillis,
        long periodMillis) {
        stopTimer(name);
        TIMERS.put(name, EXECUTOR.scheduleAtFixedRate(() -> runSafely(name, runnable), Math.max(0L, delayMillis),
            Math.max(1L, periodMillis), TimeUnit.MILLISECONDS));
    }

    /**
     * Stops the timer of the name; a run in progress completes.
     */
    public static synchronized void stopTimer(String name) {
        ScheduledFuture<?> future = TIMERS.remove(name);
        if (future != null) {
            future.cancel(false);
        }
    }

    /**
     * Same as {@link #stopTimer(String)}.
     */
    public static void cancel(String name) {
        stopTimer(name);
    }

    /**
     * A failing run is logged, so a periodic timer keeps running.
     */
    private static void runSafely(String name, Runnable runnable) {
        try {
            runnable.run();
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "timer %s failed: %s", name, e.getMessage());
        }
    }
}
