/*
 * Sensitive filter for Bluetooth MAC addresses: a value counts only when the whole of it is six
 * colon-separated hex pairs, such as 0A:1B:2C:3D:4E:5F, and it is then masked by
 * BluetoothUtils.convertMac.
 */
package com.huawei.audiodevicekit.kitutils.sensitive;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

/**
 * Bluetooth MAC addresses, shown with the middle hidden.
 */
public class MacFilter extends RegexSensitiveFilter {
    @Override
    public String desensitize(String value) {
        return BluetoothUtils.convertMac(value);
    }

    @Override
    public String regex() {
        return "^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$";
    }

    @Override
    public SensitiveType type() {
        return SensitiveType.Mac;
    }
}
