/*
 * Model contract to connect or disconnect a DeviceState2 entry and to reset on link loss. Progress
 * is reported through the six callbacks of PdlDeviceConnCallback, from connecting to unbonded.
 */
package app.pairing2;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

public interface PdlDeviceConnPresenter extends MvpModel {

    void connectPdlDevice(DeviceState2 pendingDevice);

    void onSppDisconnect();

    void disconnectPdlDevice(DeviceState2 pendingDevice);

    interface PdlDeviceConnCallback {

        void onUnbonded(DeviceState2 device);

        void onConnecting(DeviceState2 device);

        void onConnected(DeviceState2 device);

        void onConnectFailed(DeviceState2 device);

        void onDisconnecting(DeviceState2 device);

        void onDisconnected(DeviceState2 device);
    }
}
