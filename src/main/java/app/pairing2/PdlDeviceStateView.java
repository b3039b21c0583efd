/*
 * Model contract for a paired-device state screen: show or hide loading, unregister listeners and
 * react to link loss, with a callback for selection, removal, state change and list load.
 */
package app.pairing2;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import java.util.List;

public interface PdlDeviceStateView extends MvpModel {

    void showLoading();

    void hideLoading();

    void unregisterListeners();

    void onSppDisconnect();

    interface PdlDeviceStateCallback {

        void onDeviceSelected(DeviceState2 deviceBean);

        void onDeviceRemoved(DeviceState2 deviceBean);

        void onDeviceStateChanged(DeviceState2 devicebean, int state);

        void onDeviceListLoaded(List<DeviceState2> deviceList);
    }
}
