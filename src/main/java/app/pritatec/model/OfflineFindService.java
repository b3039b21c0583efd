package app.pritatec.model;

import android.content.Context;

import feature.ability.FeatureAbility;

/**
 * 查找耳机数据源接口
 *
 */
public interface OfflineFindService extends FeatureAbility {
    /**
     * 初始化查找服务
     *
     * @param context 上下文
     */
    void initFindService(Context context);

    /**
     * 佩戴状态监听器
     */
    interface WearStateListener {
        /**
         * 佩戴状态变化
         *
         * @param newState 新的佩戴状态
         */
        void onWearStateChange(int newState);
    }

    /**
     * 注册佩戴状态监听器
     *
     * @param mac      设备地址
     * @param listener 状态监听器
     */
    void registerWearListener(String mac, WearStateListener listener);

    /**
     * 盒子类型回调
     */
    interface BoxTypeCallback {
        /**
         * 盒子类型回调
         *
         * @param boxType 盒子类型
         */
        void onBoxType(EarphoneBoxType boxType);
    }

    /**
     * 查询盒子类型
     *
     * @param modelId    型号id
     * @param deviceName 设备名称
     * @param callback   回调
     */
    void queryBoxType(String modelId, String deviceName, BoxTypeCallback callback);

    /**
     * 获取当前耳机盒连接方式
     *
     * @param mac 设备地址
     * @return EarphoneBoxType
     */
    EarphoneBoxType getEarphoneBoxType(String mac);

    /**
     * 保存设备名称
     *
     * @param mac        设备地址
     * @param deviceName 设备名称
     */
    void saveDeviceName(String mac, String deviceName);

    /**
     * 销毁服务
     *
     * @param context 上下文
     */
    void destroy(Context context);

    /**
     * 状态回调
     */
    interface StateCallback {
        /**
         * 状态回调
         *
         * @param model 型号
         * @param state 状态
         */
        void onState(String model, int state);
    }

    /**
     * 获取版本号
     *
     * @param mac            蓝牙设备MAC
     * @param deviceFullName 设备名称
     * @param callback       回调
     */
    void queryVersion(String mac, String deviceFullName, StateCallback callback);

    /**
     * 查询耳机状态
     *
     * @param mac      设备地址
     * @param callback 回调
     */
    void queryDeviceState(String mac, ResultCallback callback);

    /**
     * 设置设备状态
     *
     * @param isOpen   true:打开 false:关闭
     * @param mac      设备地址
     * @param callback 回调
     */
    void setDeviceState(boolean isOpen, String mac, ResultCallback callback);

    /**
     * 结果回调
     */
    interface ResultCallback {
        /**
         * 状态
         *
         * @param mac    设备地址
         * @param result 状态
         */
        void onResult(String mac, int result);
    }

    /**
     * 获取耳机状态
     *
     * @param mac 设备地址
     * @return 耳机状态
     */
    int getEarphoneState(String mac);
}
