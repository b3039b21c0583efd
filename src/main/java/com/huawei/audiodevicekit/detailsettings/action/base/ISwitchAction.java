package com.huawei.audiodevicekit.detailsettings.action.base;

/**
 * An action behind a switch card: reads the switch state from the device and sets it.
 */
public interface ISwitchAction {
    /**
     * Reads the current state and reports it through the action callback.
     */
    void checkSwitchState();

    /**
     * Sets the switch on the device.
     *
     * @param state true to switch on
     */
    void setSwitchState(boolean state);
}
