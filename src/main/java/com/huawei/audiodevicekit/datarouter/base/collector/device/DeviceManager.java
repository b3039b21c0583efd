package com.huawei.audiodevicekit.datarouter.base.collector.device;

import java.util.Set;

/**
 * Tells the data router which headsets are connected; a plugin
 */
public interface DeviceManager {
    void register(String tag, DeviceListener deviceListener);

    void unregister(String tag);

    Set<String> getConnectedDevices();
}
