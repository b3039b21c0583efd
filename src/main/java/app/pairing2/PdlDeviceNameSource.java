/*
 * Model contract for setting a device name, with a boolean result callback.
 */
package app.pairing2;

import app.mvp.MvpModel;

public interface PdlDeviceNameSource extends MvpModel {
    void setDeviceName(String deviceId);

    void unregisterListeners();

    interface DeviceNameCallback {
        void onNameSet(boolean result);
    }
}
