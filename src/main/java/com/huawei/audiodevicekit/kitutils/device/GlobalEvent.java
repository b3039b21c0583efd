package com.huawei.audiodevicekit.kitutils.device;

/**
 * Events of the phone's Bluetooth adapter and profile proxies posted on the device bus.
 */
public enum GlobalEvent {
    BLUETOOTH_ADAPTER_READY,
    Bluetooth_ADAPTER_OFF,
    A2DP_PROFILE_READY,
    HFP_PROFILE_READY
}
