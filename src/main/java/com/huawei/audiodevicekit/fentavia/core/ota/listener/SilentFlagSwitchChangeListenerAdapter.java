/*
 * Implements both SilentFlagSwitchChangeListener callbacks by only logging the reported flag. A
 * subclass can override just the callback it needs, and the other one keeps logging.
 */
package com.huawei.audiodevicekit.fentavia.core.ota.listener;

import com.huawei.audiodevicekit.utils.LogUtils;

public class SilentFlagSwitchChangeListenerAdapter implements SilentFlagSwitchChangeListener {
    private static final String TAG = "SilentFlagSwitchChangeListenerAdapter";

    @Override
    public void onGetSilentFlagSwitchResult(boolean isOpen) {
        // The %s placeholder is filled with the boolean, so the log reads "isOpen = true" or
        // "isOpen = false".
        LogUtils.i(TAG, "onGetSilentFlagSwitchResult isOpen = %s", isOpen);
    }

    @Override
    public void onSetSilentFlagSwitchResult(boolean isOpen) {
        LogUtils.i(TAG, "onSetSilentFlagSwitchResult isOpen = %s", isOpen);
    }
}
