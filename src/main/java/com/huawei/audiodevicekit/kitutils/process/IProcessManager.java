package com.huawei.audiodevicekit.kitutils.process;

import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;

/**
 * Told when work that needs the process to stay alive starts and ends; provided through the
 * plugin lookup.
 */
@Pluggable
public interface IProcessManager {
    /**
     * @param isRunning true when a log report starts, false when it ends
     */
    void logReportNotifyStatus(boolean isRunning);
}
