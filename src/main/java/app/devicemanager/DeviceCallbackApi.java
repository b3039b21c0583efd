package app.devicemanager;

import feature.ability.FeatureAbility;

/**
 * Listener and Callback declare no methods, so any object implementing them is accepted by
 * subscribe and sendCommand.
 */
public interface DeviceCallbackApi extends FeatureAbility {

    /**
     * 回调监听接口
     */
    interface Listener {
    }

    /**
     * 发送命令的回调接口
     */
    interface Callback {
    }

    /** 订阅数据回调
     * @param deviceId 设备id
     * @param listener 回调接口的实现
     */
    void subscribe(String deviceId, DeviceCallbackApi.Listener listener);

    /**
     * 发送命令
     * @param deviceId 设备id
     * @param callback 命令接口的实现
     */
    void sendCommand(String deviceId, DeviceCallbackApi.Callback callback);

    /**
     * 取消订阅所有的接口
     */
    void unsubscribeAll();
}
