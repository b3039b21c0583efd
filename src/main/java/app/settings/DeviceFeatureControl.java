package app.settings;

import feature.ability.FeatureAbility;

/**
 * 功能控制接口
 *
 */
public interface DeviceFeatureControl extends FeatureAbility {
    /**
     * 设置功能控制状态回调
     *
     */
    interface FeatureStateListener {
        /**
         * 设置改变状态回调
         */
        void onSettingChanged(String featureName, boolean featureValue);

        /**
         * 应用状态回调
         */
        void onSettingApplied(String featureName, boolean featureValue);

        /**
         * 恢复状态回调
         */
        void onSettingRestored(String featureName, boolean featureValue);

        /**
         * 同步状态回调
         */
        void onSettingSynced(String featureName, boolean featureValue);
    }

    /**
     * 配置状态监听
     */
    void setListener(FeatureStateListener listener);

    /**
     * 设置功能参数
     */
    void setSwitchState(String key, boolean on);

    /**
     * 选择设备
     */
    void selectDevice(String address);

    /**
     * 清除全部
     */
    void clearAll();
}
