/*
 * Defines per-device start, stop, pause and resume hooks keyed by MAC address, plus a static
 * helper that runs one such step with logging: it logs the attempt, runs the task, then logs
 * success, or logs the failure if the task throws.
 */
package com.huawei.audiodevicekit.datarouter.base.collector.mbb;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

public interface MbbLifecycle {

    void start(@NonNull String mac);

    void stop(@NonNull String mac);

    void pause(@NonNull String mac);

    void resume(@NonNull String mac);

    /**
     * Any Exception from the task is caught and logged here, so callers never see it; the MAC is
     * passed through convertMac before it reaches any log line.
     */
    static void call(Runnable task, String tag, String mac, String type, String action) {
        String macAddress = BluetoothUtils.convertMac(mac);
        try {
            Plugin.get(Logger.class).i(tag, "[%s][%s] try %s", macAddress, type, action);

            task.run();

            Plugin.get(Logger.class).i(tag, "[%s][%s] %s success", macAddress, type, action);
        } catch (Exception e) {
            Plugin.get(Logger.class).e(tag, e, "[%s][%s] %s failed: %s",
                    macAddress, type, action, e.getMessage());
        }
    }
}
