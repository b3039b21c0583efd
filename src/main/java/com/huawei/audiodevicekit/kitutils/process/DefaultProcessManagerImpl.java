package com.huawei.audiodevicekit.kitutils.process;

import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.ContextUtils;

/**
 * The only IProcessManager: keeps the process running while a log report goes on, with a partial
 * wake lock (the phone's CPU stays on when its screen goes off) taken when the report starts and
 * let go when it ends. The lock is not counted, so the ends that the report tells more than once
 * let go of it once.
 */
public class DefaultProcessManagerImpl implements Plugin<IProcessManager>, IProcessManager {
    private static final String WAKE_LOCK_TAG = "smartaudio:logReport";

    private PowerManager.WakeLock wakeLock;

    @Override
    public int priority() {
        // Highest possible value, so any other IProcessManager plugin sorts ahead of this one.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public IProcessManager provide(@Nullable IProcessManager origin) {
        return this;
    }

    @Override
    public synchronized void logReportNotifyStatus(boolean isRunning) {
        if (wakeLock == null) {
            PowerManager power = (PowerManager) ContextUtils.getContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG);
            wakeLock.setReferenceCounted(false);
        }
        if (isRunning) {
            wakeLock.acquire();
        } else if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
