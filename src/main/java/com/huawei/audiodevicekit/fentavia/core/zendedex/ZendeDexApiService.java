package com.huawei.audiodevicekit.fentavia.core.zendedex;

import feature.ability.FeatureAbility;

import android.os.Bundle;
import android.os.Handler;

/**
 * 空间音频服务
 */
public interface ZendeDexApiService extends FeatureAbility {
    /**
     * 查询对应设备的空间音频是否使能
     *
     * @param mac mac address
     * @return 空间音频开关状态
     */
    int querySpatialSwitch(String mac);

    /**
     * 查询空间音频适用的房间
     *
     * @return 房间
     */
    int querySpatialRoom();

    /**
     * 智音效果
     *
     * @param mac 对应设备mac
     * @return 智音效果状态
     */
    int[] getHdActiveStatus(String mac);

    /**
     * 设置空间音频是否打开
     *
     * @param mac 对应设备mac
     * @param openState 打开或关闭
     * @param fixId fix headset
     */
    void setSpatialSwitch(String mac, String openState, int fixId);

    /**
     * 设置空间音频适用的房间
     *
     * @param mac 对应设备的mac
     * @param type 房间
     */
    void setSpatialRoom(String mac, int type);

    /**
     * 查询此设备是否支持空间音频
     *
     * @param mac 对应设备mac
     * @param spatialSupportCallback 查询结果回调接口
     */
    void querySpatialSupport(String mac, ISpatialSupportCallback spatialSupportCallback);

    /**
     * registerZendeDexListener
     *
     * @param iZendeDexListener iZendeDexListener
     */
    void registerZendeDexListener(IZendeDexListener iZendeDexListener);

    /**
     * unregisterZendeDexListener
     *
     * @param iZendeDexListener iZendeDexListener
     */
    void unregisterZendeDexListener(IZendeDexListener iZendeDexListener);

    /**
     * getPhoneOutputMac
     *
     * @return mac
     */
    String getPhoneOutputMac();

    /**
     * getLaboratoryZendeDexSwitch
     *
     * @param mac mac address
     * @param callback result callback
     */
    void getLaboratoryZendeDexSwitch(String mac, ISpatialSupportCallback callback);

    /**
     * notifyLaboratoryZendeDexSwitch
     *
     * @param mac mac isSupport
     * @param isSupport isSupport
     */
    void notifyLaboratoryZendeDexSwitch(String mac, boolean isSupport);

    /**
     * registerHQActiveListener
     *
     * @param listener listener
     */
    void registerHQActiveListener(IHighQualityActiveListener listener);

    /**
     * unregisterHQActiveListener
     *
     * @param listener listener
     */
    void unregisterHQActiveListener(IHighQualityActiveListener listener);

    /**
     * registerActionByParam
     *
     * @param mac the mac of the device
     * @param action action
     */
    void registerActionByParam(String mac, Byte action);

    /**
     * zendeDexAsyncCall
     *
     * @param method method
     * @param args args
     * @param zendeDexApiListener zendeDexApiListener
     */
    void zendeDexAsyncCall(String method, Bundle args, IZendeDexListener zendeDexApiListener);

    /**
     * zendeDexCall
     *
     * @param method method
     * @param args args
     */
    Bundle zendeDexCall(String method, Bundle args);

    /**
     * isShareAudioWorkForDevice
     *
     * @param mac mac address
     * @return true:work;false:not work
     */
    boolean isShareAudioWorkForDevice(String mac);

    /**
     * isSpatialWorkForDevice
     *
     * @param mac mac address
     * @return  true:work;false:not work
     */
    boolean isSpatialWorkForDevice(String mac);

    /**
     * isFollowModeDevice
     *
     * @param address mac address
     * @return  true:is;false:not
     */
    boolean isFollowModeDevice(String address);

    /**
     * isFixModeDevice
     *
     * @param address mac address
     * @return  true:is;false:not
     */
    boolean isFixModeDevice(String address);

    /**
     * getCurrentWorkMac
     *
     * @return mac address
     */
    String getCurrentWorkMac();

    /**
     * checkHvsAbility
     *
     * @return check
     */
    boolean checkLocalHvsAbility();

    /**
     * checkHvsDownloadNecessity
     *
     * @return true:need download; false:not need download
     */
    boolean checkHvsDownloadNecessity();

    /**
     * getWorkHandler
     *
     * @return Handler
     */
    Handler getWorkHandler();

    /**
     * is model support spatial audio
     *
     * @param modelId headset model
     * @return true:support;false not support
     */
    boolean isModelIdSupportSpatial(String modelId);

    /**
     * isZendeDexSupport callback
     */
    interface ISpatialSupportCallback {
        /**
         * is support spatial audio
         *
         * @param isSupport true:support;false not support
         */
        void isSupportCallback(boolean isSupport);
    }
}
