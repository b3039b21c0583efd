/*
 * Adapts the Bluetooth device layer to the DeviceManager interface. register wraps a
 * DeviceListener in a DeviceInfoCallback attached to BluetoothDeviceManager for one address. That
 * callback turns info changes and removals into connect and disconnect events. The set of
 * connected devices is taken from BluetoothManager.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.datarouter.base.collector.device.DeviceListener;
import com.huawei.audiodevicekit.datarouter.base.collector.device.DeviceManager;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.plugin.Priority;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

import java.util.HashSet;
import java.util.Set;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.model.BaseBluetoothDevice;
import app.bluetooth.DeviceInfoCallback;

/**
 * 连接设备的监听
 */
@AutoSpi(Plugin.class)
public class DeviceListenerForDataRouter implements Plugin<DeviceManager>, DeviceManager, Priority {
    private static final String TAG = "DataRouter_DeviceListenerForDataRouter";

    @Override
    public void register(final String address, final DeviceListener deviceListener) {
        // Each call adds a new anonymous callback for the address. onStateChanged is left empty,
        // so connection state changes alone do not reach deviceListener.
        BluetoothDeviceManager.getInstance().addConnectionListener(address, new DeviceInfoCallback() {
            @Override
            public void onStateChanged(final String address, final boolean isConnected) {
            }

            // An info change is reported as a connection, so onConnected may fire each time device
            // info changes, not only once per connection.
            @Override
            public void onInfoChanged(final String address, final BaseBluetoothDevice baseBluetoothDevice) {
                Plugin.get(Logger.class).i(TAG, "%s connected", BluetoothUtils.convertMac(address));
                deviceListener.onConnected(address);
            }

            @Override
            public void onRemoved(final String address) {
                Plugin.get(Logger.class).i(TAG, "%s disconnected", BluetoothUtils.convertMac(address));
                deviceListener.onDisConnected(address);
            }
        });
    }

    @Override
    public void unregister(final String address) {
        // Calls removeDevice for the address rather than detaching a specific callback; the
        // listener passed to register is not referenced here.
        BluetoothDeviceManager.getInstance().removeDevice(address);
    }

    @NonNull
    @Override
    public DeviceManager provide(@Nullable final DeviceManager deviceListener) {
        return this;
    }

    @Override
    public Set<String> getConnectedDevices() {
        // Copies the result into a new HashSet, so callers can modify it without touching the
        // manager's collection, and duplicate addresses collapse into one.
        return new HashSet<>(BluetoothManager.getInstance().getConnectedDevices());
    }

    @Override
    public int priority() {
        return 100;
    }
}
