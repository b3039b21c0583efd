/*
 * Lists the states a Bluetooth device can be in: Bluetooth off, unbound, disconnected, connecting,
 * connected or unpaired.
 */
package com.huawei.audiodevicekit.brabevia.constant;

public enum DeviceState {
    /**
     * 蓝牙关闭
     */
    BLUETOOTH_CLOSE,
    /**
     * 设备未绑定
     */
    UNBOUND_DEVICE,
    /**
     * 未连接
     */
    DISCONNECTED,
    /**
     * 正在连接中
     */
    CONNECTING,
    /**
     * 已连接
     */
    CONNECTED,
    /**
     * 未配对
     */
    BOND_NONE
}
