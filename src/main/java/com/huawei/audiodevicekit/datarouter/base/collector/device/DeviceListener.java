package com.huawei.audiodevicekit.datarouter.base.collector.device;

/**
 * Hears headsets connect and disconnect
 */
public interface DeviceListener {
    void onConnected(String deviceId);

    void onDisConnected(String deviceId);
}
