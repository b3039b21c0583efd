/*
 * Declares per-device start and stop of device-state listening, plus the callback that receives
 * each new DeviceState.
 */
package app.devicepage;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;

import app.mvp.MvpModel;

/**
 * 设备连接状态数据协议
 */
public interface ConnectCardContract extends MvpModel {
/**
     * 开始监听事件
     */
void registerListener(String mac);

    /**
     * 关闭监听事件
     */
    void unregisterListener(String mac);

    interface ConnectCardCallback {
// 设备状态回调
        void onDeviceStateChanged(DeviceState newState);
    }
}
