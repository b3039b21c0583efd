package com.huawei.audiodevicekit.kitutils.process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Fallback that keeps nothing alive; it is used when no other IProcessManager plugin is
 * registered.
 */
public class DefaultProcessManagerImpl implements Plugin<IProcessManager>, IProcessManager {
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
    public void logReportNotifyStatus(boolean isRunning) {
    }
}
