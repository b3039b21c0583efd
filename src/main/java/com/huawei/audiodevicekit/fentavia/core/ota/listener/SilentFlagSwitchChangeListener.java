package com.huawei.audiodevicekit.fentavia.core.ota.listener;

/**
 * Results of reading and writing the silent upgrade switch of a device.
 */
public interface SilentFlagSwitchChangeListener {
    void onGetSilentFlagSwitchResult(boolean isOpen);

    void onSetSilentFlagSwitchResult(boolean isOpen);
}
