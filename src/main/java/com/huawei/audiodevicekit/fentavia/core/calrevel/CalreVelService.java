package com.huawei.audiodevicekit.fentavia.core.calrevel;

import feature.ability.FeatureAbility;

/**
 * 功能提示音service接口
 */
public interface CalreVelService extends FeatureAbility {
    /**
     * 注册功能提示音开关监听器
     *
     * @param macAddr 设备Mac地址
     * @param listener 监听器
     */
    void registerListener(String macAddr, ISupportCalreVelListener listener);

    /**
     * 解除注册功能提示音开关监听器
     *
     * @param macAddr 设备Mac地址
     */
    void unRegisterListener(String macAddr);

    /**
     * 功能提示音开关监听器
     */
    interface ISupportCalreVelListener {
        /**
         * 功能提示音回调
         *
         * @param isSupport 是否支持
         * @param supportAbility 提示音语言能力
         */
        void onCalreVelAbility(boolean isSupport, int supportAbility);

        /**
         * 提示音更新回调
         *
         * @param address 设备Mac地址
         */
        void onCalreVelSwitchState(String address);
    }
}
