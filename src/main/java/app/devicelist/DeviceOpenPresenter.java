/*
 * Presenter contract with a single entry point that takes a device's state to open its audio
 * connection.
 */
package app.devicelist;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import mvp.presenter.BasePresenter;

public interface DeviceOpenPresenter extends BasePresenter {

    /** 音频连接
     * @param deviceBean 设备详情
     */
    void onDeviceOpen(DeviceState2 deviceBean);
}
