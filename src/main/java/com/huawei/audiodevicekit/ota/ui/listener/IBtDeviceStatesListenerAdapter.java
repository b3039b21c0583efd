/*
 * Listens to Bluetooth device state changes and only logs each new ACL, bond, data-channel, A2DP
 * or HFP state. It also offers a static check that tells whether a device known to
 * BluetoothDeviceManager has its data channel in the ready state before an update starts.
 */
package com.huawei.audiodevicekit.ota.ui.listener;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.BluetoothStateListener;

import app.bluetooth.control.BluetoothDeviceManager;

import audio.device.AudioDevice;

/**
 * IBtDeviceStatesListenerAdapter
 */
public class IBtDeviceStatesListenerAdapter implements BluetoothStateListener {
    /**
     * TAG
     */
    private static final String TAG = "IBtDeviceStatesListenerAdapter";

    /**
     * Returns whether the device is ready for ota connection
     *
     * @param address device address
     * @return boolean
     */
    public static boolean isDataChannelReadyForOta(String address) {
        // An address the device manager does not know makes the check return false.
        AudioDevice audioDevice = BluetoothDeviceManager.getInstance().getDevice(address);
        if (audioDevice == null) {
            return false;
        }
        // 数据通道处于就绪态
        boolean isDataChannelConnected =
            audioDevice.getConnectionStates().getDataChannelState() == 3;
        // Only a data-channel state of exactly 3 passes. Any other value is logged and returns
        // false.
        if (!isDataChannelConnected) {
            LogUtils.d(TAG, "Data channel not ready for ota");
            return false;
        }
        return true;
    }

    @Override
    public void onDeviceACLChanged(int state) {
        LogUtils.d(TAG, "onDeviceACLChanged state = " + state);
    }

    @Override
    public void onBondStateChanged(String address, int state) {
        // Only the new bond state is logged; the address argument is dropped.
        LogUtils.d(TAG, "onDeviceBondChanged state = " + state);
    }

    @Override
    public void onDeviceDataChannelChanged(int state) {
        LogUtils.d(TAG, "onDeviceDataChannelChanged state = " + state);
    }

    @Override
    public void onDeviceA2DPChanged(int state) {
        LogUtils.d(TAG, "onDeviceA2DPChanged state = " + state);
    }

    @Override
    public void onDeviceHFPChanged(int state) {
        LogUtils.d(TAG, "onDeviceHFPChanged state = " + state);
    }
}
