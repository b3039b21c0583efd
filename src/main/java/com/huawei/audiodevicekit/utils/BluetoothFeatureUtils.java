package com.huawei.audiodevicekit.utils;

import app.activity.SystemUtils;

/**
 * bluetooth feature utility interface class
 *
 */
public class BluetoothFeatureUtils {
    /**
     * get bluetooth audio mode
     *
     * @return bluetooth audio mode
     */
    public static int getBluetoothAudioMode() {
        boolean allV3 = SystemUtils.getBooleanProperty("hw_mc.bluetooth.l2hcV3_enable", false);
        boolean allUhd2 = SystemUtils.getBooleanProperty("hw_mc.bluetooth.uhd2_enable", false);
        if (SystemUtils.getBooleanProperty("", false)) {
            return 2;
        } else if (allV3 && allUhd2) {
            return 1;
        } else {
            return -1;
        }
    }
}
