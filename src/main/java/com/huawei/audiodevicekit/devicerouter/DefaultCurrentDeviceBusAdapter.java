/*
 * Registered through AutoSpi as a Plugin that supplies itself as the DevicePlugin. It forwards
 * current-device reads and writes to the CurrentDeviceManager singleton, and connection-state
 * listening to BluetoothDeviceManager. A connect is reported at once. A disconnect is rechecked
 * 1500 ms later on the device's thread service, and false is sent only if the device's connection
 * states then do not match the still-connected pattern tested in reportNotConnected.
 */
package com.huawei.audiodevicekit.devicerouter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.deviceapi.DevicePlugin;
import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import audio.device.AudioDevice;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.bus.Event;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

@AutoSpi(Plugin.class)
public class DefaultCurrentDeviceBusAdapter implements Plugin<DevicePlugin>, DevicePlugin {
    @Override
    public int priority() {
        return 100;
    }

    @Override
    public String getProductId () {
        return CurrentDeviceManager.getInstance().getProductId();
    }

    @Override
    public void setDeviceInfo (DeviceInfo2 deviceInfo) {
        CurrentDeviceManager.getInstance().setDeviceInfo(deviceInfo);
    }

    @Override
    public Serializable getSerializableData () {
        return CurrentDeviceManager.getInstance().getExtra();
    }

    /**
     * Stores the value as the device id, not the model id. Afterwards getDeviceName returns it and
     * getModelId does not.
     */
    @Override
    public void setModelId (String modelId) {
        CurrentDeviceManager.getInstance().setDeviceId(modelId);
    }

    /**
     * Returns the stored device id, which is the value last passed to setModelId here or to
     * CurrentDeviceManager.setDeviceId.
     */
    @Override
    public String getDeviceName () {
        return CurrentDeviceManager.getInstance().getDeviceId();
    }

    @Override
    public void setCurrentDeviceMac (String mac) {
        CurrentDeviceManager.getInstance().setCurrentMac(mac);
    }

    @Override
    public String getSubModelId () {
        return CurrentDeviceManager.getInstance().getSubModelId();
    }

    @Override
    public void setProductId (String productId) {
        CurrentDeviceManager.getInstance().setProductId(productId);
    }

    @Override
    public String getModelId () {
        return CurrentDeviceManager.getInstance().getModelId();
    }

    /**
     * Registers the listener under both mac and viewTag, and returns BluetoothDeviceManager's
     * result for that registration. Audio-connection changes are ignored; only data connect and
     * disconnect events reach the event.
     */
    @Override
    public boolean addStatesListener (String mac, String viewTag, Event<Boolean> event) {
        return BluetoothDeviceManager.getInstance().addConnectStateListener(mac,
            viewTag, new BluetoothConnectStateListener(mac) {
                @Override
                public void onConnectStateChanged (boolean connected) {
                    // Connected is passed through immediately. Disconnected is not reported here
                    // but handed to the delayed check, so a drop that recovers within the delay
                    // may produce no false at all.
                    if (connected) {
                        event.onEvent(true);
                    } else {
                        scheduleConnectionCheck(mac, event);
                    }
                }
                @Override
                public void onAudioConnectionChanged (boolean audioConnected) {
                }
            });
    }

    /**
     * The device is looked up by the MAC the listener was registered with. If no device is known
     * for it, nothing is scheduled and no false is ever reported.
     */
    private void scheduleConnectionCheck (String mac, Event<Boolean> event) {
        AudioDevice audioDevice = BluetoothDeviceManager.getInstance().getDevice(mac);
        if (audioDevice == null) {
            return;
        }
        // The connection states are read only when the task runs 1500 ms later, not at disconnect
        // time. The task holds the AudioDevice found now and does not look the MAC up again.
        audioDevice.getThreadService().schedule(() -> reportNotConnected(audioDevice, event),
            1500, TimeUnit.MILLISECONDS);
    }

    @Override
    public void setSubModelId (String subModelId) {
        CurrentDeviceManager.getInstance().setSubModelId(subModelId);
    }

    /**
     * Stores the name as the model id, so getModelId returns it and getDeviceName does not.
     */
    @Override
    public void setDeviceName (String name) {
        CurrentDeviceManager.getInstance().setModelId(name);
    }

    /**
     * Unregisters using the same mac and viewTag pair that addStatesListener used, returning
     * BluetoothDeviceManager's result.
     */
    @Override
    public boolean removeStatesListener (String mac, String viewTag) {
        return BluetoothDeviceManager.getInstance().unregisterViewTag(mac, viewTag);
    }

    @Override
    public String getCurrentDeviceMac () {
        return CurrentDeviceManager.getInstance().getCurrentMac();
    }

    @Override
    public void updateCurrentDevice (final String mac, final String deviceId, final String modelId) {
    }

    @Override
    public DeviceInfo2 getDeviceInfo () {
        return CurrentDeviceManager.getInstance().getDeviceInfo();
    }

    /**
     * Sends nothing when the data channel state is 3 and either the A2DP or the HFP state is 2;
     * any other combination sends false.
     */
    private static void reportNotConnected (AudioDevice audioDevice, Event<Boolean> event) {
        // For example, data 3, A2DP 0 and HFP 2 suppress the report. Data 2 with A2DP 2 sends
        // false, because the data channel condition fails.
        if (audioDevice.getConnectionStates().getDataChannelState() == 3 &&
            (audioDevice.getConnectionStates().getA2dpState() == 2
                || audioDevice.getConnectionStates().getHfpState() == 2)) {
            return;
        }
        event.onEvent(false);
    }

    @NonNull
    @Override
    public DevicePlugin provide (@Nullable final DevicePlugin devicePlugin) {
        return this;
    }
}
