package app.pritatec.presenter;

import android.content.Context;
import android.view.View;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;

/**
 * EvneLixView
 * 查找耳机数据接口
 *
 */
public interface EvneLixView extends MvpModel {
    /**
     * 查询离线查找状态
     *
     */
    void queryOfflineState();

    /**
     * 是否是国行
     *
     * @return true 是国行
     */
    boolean isNationalAccount();

    /**
     * 设置左右耳开关状态
     *
     * @param side 左耳或右耳
     * @param enable true:开 false:关
     */
    void setHeadsetSoundConfig(int side, int enable);

    /**
     * 是否支持离线查找
     *
     * @param deviceId 设备ID
     * @return true 支持
     */
    boolean isSupportOfflineFind(String deviceId);

    /**
     * 查询音量
     *
     */
    void queryVolume();

    /**
     * 注册监听器用于接收耳机信息
     *
     * @param mac 设备地址
     */
    void initWithMac(String mac);

    /**
     * 获取离线查找信息
     *
     * @param deviceId 设备ID
     */
    void getOfflineFindInfo(String deviceId);

    /**
     * 获取缓存数据
     *
     */
    void getCacheData();

    /**
     * 查询查找能力
     *
     * @param mac 设备地址
     */
    void checkFindAbility(String mac);

    /**
     * 检查耳机状态
     *
     * @param side 左耳或右耳
     * @param type 操作类型
     */
    void checkDeviceState(int side, int type);

    /**
     * 反注册监听器
     *
     */
    void unregisterSoundListeners();

    /**
     * 停止查找
     */
    void stopFind();

    /**
     * 设置声音
     *
     * @param state 状态值
     */
    void setSoundVolume(int state);

    /**
     * 查询开关状态
     *
     */
    void queryFindSwitch();

    /**
     * 获取离线查找View
     *
     * @param context 上下文
     * @return 离线查找View
     */
    View getOfflineFindView(Context context);

    /**
     * 查询耳机设备信息
     */
    void queryHeadsetInfo();

    /**
     * 监听器回调
     *
     */
    interface EvneLixCallback {
        /**
         * 耳机状态开关
         *
         * @param openfind 开关状态
         */
        void onFindSwitch(int openfind);

        /**
         * 左耳或右耳状态
         *
         * @param headsetSide 左耳或右耳
         * @param isConnnect 是否连接
         * @param operationType 操作类型
         */
        void onEarphoneState(int headsetSide, boolean isConnnect, int operationType);

        /**
         * 错误信息回调
         *
         * @param errorCode 错误码
         */
        void onError(int errorCode);

        /**
         * 音量状态回调
         *
         * @param volumeState 音量状态
         */
        void onVolume(int volumeState);

        /**
         * 左耳或右耳音量设置状态回调
         *
         * @param side 左耳或右耳
         * @param state1 状态值
         */
        void onSoundConfig(int side, int state1);

        /**
         * 离线查找状态
         *
         * @param result 结果
         */
        void onOfflineState(int result);

        /**
         * 失败回调
         *
         * @param operationType 操作类型
         */
        void onFailed(int operationType);

        /**
         * 耳机设备信息
         *
         * @param headsetSide 左耳或右耳
         * @param result 结果值
         */
        void onDeviceInfo(int headsetSide, int result);

        /**
         * 设备信息封装类
         *
         * @param settings 设备信息封装类
         */
        void onHeadsetInfo(ChannelSettingsA settings);

        /**
         * 查找能力回调
         *
         * @param mAbility 查找能力
         * @param isSupport 是否支持
         */
        void onFindAbility(int mAbility, boolean isSupport);
    }
}
