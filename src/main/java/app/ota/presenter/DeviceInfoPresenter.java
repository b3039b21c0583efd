/*
 * Forwards each request to MbbCommand for the MAC returned by getCurrentDeviceMac at call time,
 * and relays the reply to the callback given at construction.
 */
package app.ota.presenter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

import app.bluetooth.control.MbbCommand;

public class DeviceInfoPresenter implements DeviceInfoContract {
    private final DeviceInfoCallback callback;

    public DeviceInfoPresenter(DeviceInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void queryState() {
        // Sends cancelOtaUpgrade and ignores the returned integer; any success is reported as
        // onStateSuccess.
        MbbCommand.getInstance().cancelOtaUpgrade(getCurrentDeviceMac(), new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                callback.onStateSuccess();
            }

            @Override
            public void onFailed(int errorCode) {
                callback.onStateFailed(errorCode);
            }
        });
    }

    @Override
    public void getDeviceInfo() {
        MbbCommand.getInstance().queryCodecInfo(getCurrentDeviceMac(), new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 deviceInfo) {
                callback.onDeviceInfoLoaded(deviceInfo);
            }

            @Override
            public void onFailed(int errorCode) {
                // The numeric code becomes its decimal string, e.g. 5 becomes "5".
                callback.onDeviceInfoFailed("" + errorCode);
            }
        });
    }
}
