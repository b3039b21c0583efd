/*
 * A single callback that receives a DeviceState when a device's state changes.
 */
package app.bluetooth;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;

public interface DeviceStateListener {
    void onDeviceStateChanged(DeviceState deviceState);
}
