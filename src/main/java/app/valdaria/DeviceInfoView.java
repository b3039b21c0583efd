package app.valdaria;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

import app.mvp.base.BaseView;

/**
 * 设备信息
 */
public interface DeviceInfoView extends BaseView {
    /**
     * 显示设备信息
     *
     * @param deviceInfo deviceInfo
     */
    void showDeviceInfo(DeviceInfo2 deviceInfo);

    /**
     *  show device name
     *
     * @param name name
     */
    void showDeviceName(String name);
}
