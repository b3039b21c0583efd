package com.huawei.audiodevicekit.fentavia.core.ota;

import feature.ability.FeatureAbility;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlChangeLogFile;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListener;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.XmlFileParseListener;

import java.io.File;
import java.util.ArrayList;

/**
 * The interface Ota service.
 */
public interface OtaService extends FeatureAbility {
    /**
     * 关闭升级弹窗
     */
    void dismissOtaUpdateDialog();

    /**
     * 初始化静默升级标志同步
     *
     * @param mac 设备标识
     */
    void silentFlagSyncInit(String mac);

    /**
     * 激活静默升级服务
     *
     * @param context           预留字段
     * @param startBle          预留字段
     * @param serviceConnection 预留字段
     * @param isAppStartService 当前服务是否由app启动，为true时不会自动拉起，如果服务被终止将无法重建
     * @param initDevices       初始设备列表
     */
    void startOtaSilentUpgrade(Context context, boolean startBle, ServiceConnection serviceConnection, boolean isAppStartService, ArrayList<String>... initDevices);

    /**
     * 停止静默升级服务
     *
     * @param context           预留字段
     * @param stopBle           预留字段
     * @param serviceConnection 预留字段
     */
    void stopOtaSilentUpgrade(Context context, boolean stopBle, ServiceConnection serviceConnection);

    /**
     * 检查版本
     *
     * @param context    the context
     * @param deviceId   耳机mac地址
     * @param pid        耳机pid
     * @param Version    耳机软件版本
     * @param mListener  the m listener
     */
    void checkVersion(Context context, String deviceId, String pid, String Version, VersionCheckListener mListener);

    /**
     * 获取升级请求码
     *
     * @return upgrade request code
     */
    int getUpgradeRequestCode();

    /**
     * 获取升级成功返回码
     *
     * @return upgrade result code
     */
    int getUpgradeResultCode();

    /**
     * 通过mac地址获取ota升级开关
     *
     * @param mac mac地址
     * @return ota升级开关状态
     */
    boolean getSwitchStateByMac(String mac);

    /**
     * 查询项目级静默升级开关是否开启
     *
     * @return 项目级静默升级开关是否开启
     */
    boolean isSupportSilentUpgrade();

    /**
     * 查询设备级静默升级开关是否开启
     *
     * @param mac mac地址
     * @return 设备级静默升级开关是否开启
     */
    boolean isSupportSilentUpgrade(String mac);

    /**
     * 升级上报PSI
     *
     * @param clientId    客户端ID 号
     * @param productId   pid
     * @param deviceId    deviceId
     * @param versionName 版本号名称
     */
    void checkReportPSI(String clientId, String productId, String deviceId, String versionName);

    /**
     * 入库当前版本信息
     *
     * @param componments 版本信息
     */
    void insertVersionInfoToDb(VersionCheckResult.Components componments);

    /**
     * ota面板入口
     *
     * @param context        context
     * @param macAddress     macAddress
     * @param productId      productId
     */
    void enterOtaCheckActivity(android.content.Context context, String macAddress, String productId);

    /**
     * ota面板入口, 不需要传入context
     *
     * @param macAddress     macAddress
     * @param productId      productId
     */
    void enterOtaCheckActivity(String macAddress, String productId);

    /**
     * 启动升级界面
     *
     * @param activity              跳转页面对应的activity
     * @param mac                   mac地址
     * @param pid                   产品id
     * @param isForceUpgrade        是否是强制升级
     * @param firmwareVersion       版本名称
     * @param firmwareVersionNumber 版本ID
     * @param firmwarePath          firmwarePath
     * @param isNeedFactoryReset    是否是是需要交割上报psi
     * @param isFinishOnUpgraded    isFinishOnUpgraded
     */
    void startOtaUpgradePage(android.app.Activity activity, String mac, String pid, boolean isForceUpgrade,
                             String firmwareVersion, long firmwareVersionNumber, String firmwarePath, boolean isNeedFactoryReset, boolean isFinishOnUpgraded);

    /**
     * 启动强制升级界面
     *
     * @param activity        activity
     * @param mac             mac地址
     * @param pid             产品ID
     * @param reqCode         请求码 ota_request_code
     */
    void startOtaForceUpgradePage(Activity activity, String mac, String pid, int reqCode);

    /**
     * 弹出通用升级提示框
     *
     * @param entity       版本升级文件相关信息
     * @param mac          需要升级的设备的MAC地址
     * @param pid          需要升级的设备的Product ID
     * @param currentVer   当前版本
     * @param newVer       最新版本
     */
    void showOtaUpdateDialog(VersionCheckEntity entity, String mac,
                             String pid, String currentVer, String newVer);

    /**
     * 弹窗是否显示
     *
     * @return 弹窗是否显示 boolean
     */
    boolean isShowingOtaUpdateDialog();

    /**
     * 根据mac更新ota升级开关
     *
     * @param mac     the mac
     * @param enabled the enabled
     */
    void setSwitchStateByMac(String mac, boolean enabled);

    /**
     * 解析Changelog文件
     *
     * @param changelogFile changeLogFile
     * @param listener      listener 监听器
     */
    void parseChangeLog(File changelogFile, XmlFileParseListener<XmlChangeLogFile> listener);

    /**
     * 将设备信息插入数据库
     *
     * @param macAddress   macAddress
     * @param deviceInfo   deviceInfo
     */
    void insertDeviceInfo(String macAddress, DeviceInfo2 deviceInfo);

    /**
     * 获取OTA输入文件存储根目录
     *
     * @param context   上下文
     * @param versionId 升级包的版本ID
     * @return 文件存储根目录 ota version root dir
     */
    String getOtaVersionRootDir(Context context, long versionId);
}
