/*
 * View contract told, with the device's state object, when that device disconnects.
 */
package app.devicelist;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import app.mvp.base.BaseView;

public interface DeviceDisconnectView extends BaseView {

    /** 断开连接
     *
     * @param deviceBean 设备详情
     */
    void onDeviceDisconnect(final DeviceState2 deviceBean);
}
