/*
 * Handles a new-device lifecycle event whose context data is a list of device records. For each
 * record it asks the DeviceInfoAdapter plugin to update that MAC; in DeviceInfoAdapterImpl this
 * drops the cached entry, so the next lookup reloads it from the table.
 */
package com.huawei.audiodevicekit.datarouter.definition.device.handler;

import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEvent;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.List;

/**
 * new device event: drops cached device info of the reported devices
 */
public class NewDevice implements LifecycleEvent {
    private static final String TAG = "DataRouter_NewDevice";

    @Override
    public void onEvent(DataRouterContext dataRouterContext) {
        final List<DeviceInfo> deviceInfos = dataRouterContext.data();
        // No list means nothing was reported, so the method returns before logging.
        if (deviceInfos == null) {
            return;
        }
        // The log line carries only the size of the reported list.
        Plugin.get(Logger.class).i(TAG, "new device, size=%d", deviceInfos.size());
        Streams.forEach(deviceInfos, deviceInfo -> {
            // The plugin is looked up again for each element, and each record is handled only by
            // its MAC.
            Plugin.get(DeviceInfoAdapter.class).updateDevice(deviceInfo.mac());
        });
    }
}
