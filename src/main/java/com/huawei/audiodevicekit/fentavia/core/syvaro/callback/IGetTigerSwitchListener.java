package com.huawei.audiodevicekit.fentavia.core.syvaro.callback;

/**
 * Answer to a query of the tiger switch.
 */
public interface IGetTigerSwitchListener {
    void onGetTigerSwitch(boolean isOpen);
}
