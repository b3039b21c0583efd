/*
 * Declares two device requests and the callback that reports their results: device info loaded or
 * failed, state succeeded or failed.
 */
package app.ota.presenter;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

public interface DeviceInfoContract extends MvpModel {
    void getDeviceInfo();

    void queryState();

    interface DeviceInfoCallback {
        void onDeviceInfoLoaded(DeviceInfo2 deviceInfo);

        void onDeviceInfoFailed(String errorCode);

        void onStateSuccess();

        void onStateFailed(int errorCode);
    }
}
