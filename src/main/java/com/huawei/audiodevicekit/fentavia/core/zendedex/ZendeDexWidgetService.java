package com.huawei.audiodevicekit.fentavia.core.zendedex;

import feature.ability.FeatureAbility;

import android.view.View;

import spatial.SpatialReportListener;
import spatial.SpatialSupportListener;

/**
 * 空间音频服务
 */
public interface ZendeDexWidgetService extends FeatureAbility {
    /**
     * 显示空间音频相关弹窗
     */
    void showWidget(boolean isSmartControl);

    /**
     * 关闭空间音频相关弹窗
     */
    void hideWidget();

    /**
     * 更新widget上的选择
     *
     * @param spatialMode 需要更新的类型
     */
    boolean setZendeDexState(int spatialMode);

    /**
     * 设置widget显示类型
     *
     * @param index Widget显示类型
     */
    void setWidgetType(int index);

    /**
     * 加载空间音频资源
     */
    void getZendeDexResource();

    /**
     * 获取空间音频当前状态
     *
     * @return 空间音频状态
     */
    int getZendeDexState(String btMac);

    /**
     * 设置智音效果
     *
     * @param isSupport 是否支持智音效果
     */
    void setIndHvs(boolean isSupport);

    /**
     * 获取场景名称及图片资源
     */
    int[][] getTitleResId();

    /**
     * 返回空间音频视图
     */
    View getView();

    /**
     * 获取空间音频房间状态
     */
    int getZendeDexRoomState();

    /**
     * 注册监听
     */
    void registerSpatialSupport(String mac, SpatialSupportListener listener);

    /**
     * 去注册监听
     */
    void unregisterSpatialSupport(String mac);

    /**
     * 清除listener
     */
    void removeListener();

    /**
     * checkSupportZendeDex
     */
    void checkSupportZendeDex(String mac);

    /**
     * 空间音频测试
     */
    boolean getLaboratoryZendeDexSwitch();

    /**
     * 设置空间音效
     */
    void setLaboratoryZendeDexSwitch(boolean isSupport);

    /**
     * queryLaboratorySpatialSupport
     */
    void queryLaboratorySpatialSupport(String mac, ZendeDexApiService.ISpatialSupportCallback callback);

    /**
     * registerSpatialReport  注册空间音频上报监听
     */
    void registerSpatialReport(String mac, SpatialReportListener listener);

    /**
     * unregisterSpatialReport  注销空间音频上报监听
     */
    void unregisterSpatialReport(String mac);

    /**
     * checkLocalHvsAbility  查询是否支持hvs能力
     */
    boolean checkLocalHvsAbility();
}
