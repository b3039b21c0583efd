package com.huawei.audiodevicekit.kitutils.device;

import com.huawei.audiodevicekit.kitutils.plugin.SpiLoader;

/**
 * Bus on which the Bluetooth layer posts device connection, state, capability and adapter events
 * for the modules that follow devices. The implementation is the registered service (@AutoSpi).
 */
public interface DeviceBus {
    /**
     * The registered bus.
     *
     * @return the registered bus
     */
    static DeviceBus getInstance() {
        return SpiLoader.load(DeviceBus.class);
    }

    void addDevice(String address);

    void removeDevice(String address);

    DataChannel getDevice(String address);

    void postConnectionEvent(DeviceConnectionEvent event, String address, byte[] data);

    void postDeviceState(DeviceStateEvent event, int priority, String address);

    void postDeviceEvent(DeviceStateEvent event, String address);

    void postDeviceCapability(DeviceCapabilityEvent event, String address);

    void postGlobalEvent(GlobalEvent event);
}
