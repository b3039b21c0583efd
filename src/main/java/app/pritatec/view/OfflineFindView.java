package app.pritatec.view;

import feature.ability.FeatureAbility;

/**
 * OfflineFindView
 * 查找耳机View接口
 *
 */
public interface OfflineFindView extends FeatureAbility {
    /**
     * 耳机连接状态
     *
     * @return true：耳机连接 false：耳机断开
     */
    boolean isConnected();

    /**
     * 耳机是否支持当前功能
     *
     * @return true：支持 false：不支持
     */
    boolean isSupported();

    /**
     * 查找状态
     *
     * @param deviceId 设备ID
     */
    void showFindState(String deviceId);

    /**
     * 恢复状态
     */
    void resetState();

    /**
     * 响铃状态
     *
     * @param deviceId 设备ID
     */
    void showRingingState(String deviceId);

    /**
     * 设置查找按钮是否可用
     *
     * @param deviceId 设备ID
     * @param isEnable true:按钮可用
     */
    void setFindEnabled(String deviceId, boolean isEnable);

    /**
     * 设备名称
     *
     * @param deviceName 设备名称
     */
    void showDeviceName(String deviceName);

    /**
     * 设置回调
     *
     * @param viewCallback 回调
     */
    void setCallback(ViewCallback viewCallback);

    /**
     * 回调
     */
    interface ViewCallback {
    }
}
