package app.plugin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import feature.ability.FeatureAbility;

/**
 * 插件开发需要实现的接口
 *
 */
public interface PluginController extends FeatureAbility {
    /**
     * 选择设备
     *
     * @param address 设备地址
     */
    void selectPlugin(String address);

    /**
     * 判断插件是否支持此设备
     *
     * @param mac 设备地址
     */
    boolean isDeviceSupported(String mac);

    /**
     * 创建插件视图：业务逻辑
     *
     * @return 插件视图
     */
    View createView(Context context);

    /**
     * 刷新
     *
     */
    void refresh();

    /**
     * 取消插件内部的监听
     *
     */
    void dismiss();

    /**
     * 插件被要求断开回调
     */
    void disconnectDevice(String address);

    /**
     * 插件被要求连接回调
     */
    void connectDevice(String address);

    /**
     * 通用按键标记
     *
     */
    interface PluginMarker {
        /**
         * 插件状态变化
         *
         * @param actionId 变化标记
         * @param bundle   数据
         */
        void onPluginChange(int actionId, Bundle bundle);
    }

    /**
     * 插件通用结果回调
     *
     */
    interface PluginResultListener {
        /**
         * 结果
         *
         * @param result T/F
         */
        void onResult(boolean result);
    }

    /**
     * 注册按键监听
     *
     * @param methodName 按键标记
     * @param listener   结果回调
     */
    void registerListener(String methodName, PluginMarker listener);

    /**
     * 注册结果监听
     *
     * @param methodName 按键标记
     * @param listener   监听者
     */
    void registerStateListener(String methodName, PluginResultListener listener);

    /**
     * 检查插件是否已安装
     *
     * @param context    上下文
     * @param packageName 包名
     * @return 是否安装
     */
    boolean checkInstalled(Context context, String packageName);

    /**
     * 插件是否安装
     *
     */
    boolean isInstalled();
}
