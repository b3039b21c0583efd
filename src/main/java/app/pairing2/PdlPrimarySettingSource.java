/*
 * Model contract for choosing a primary device among paired devices, with changes reported through
 * PrimarySettingCallback.
 */
package app.pairing2;

import app.mvp.MvpModel;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

/**
 * 已配对设备中主设备设置接口
 */
public interface PdlPrimarySettingSource extends MvpModel {
    /**
     * 设置主设备
     */
    void setDevicePrimary(DeviceState2 item);

    void unregisterListeners();

    interface PrimarySettingCallback {
        void onPrimaryDeviceChanged(DeviceState2 data);
    }
}
