package app.devicemanager;

import feature.ability.FeatureAbility;

/**
 * A device feature service: subscribe reports the feature's support state to a Listener, and
 * sendCommand reports the result of a query to a Callback.
 */
public interface DeviceCallbackApi extends FeatureAbility {

    /**
     * 回调监听接口
     */
    interface Listener {
        /**
         * @param supported whether the device supports the feature
         */
        void onStateChanged(boolean supported);
    }

    /**
     * 发送命令的回调接口
     */
    interface Callback {
        /**
         * @param enabled the state that the device reports
         */
        void onResult(boolean enabled);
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
