package com.huawei.audiodevicekit.fentavia.core.syvaro;

import feature.ability.FeatureAbility;

import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.IGetIntelligentNegotiationListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.IGetTigerSwitchListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.IGetWindNoiseStateListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISyvaRoStateChangeListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISetSyvaRoStateResultListener;

/**
 * 降噪接口
 *
 */
public interface SyvaRoService extends FeatureAbility {

    /**
     * 获取降噪状态
     *
     * @param listener
     */
    void getANC(ISyvaRoStateChangeListener listener);

    /**
     * Overload of getANC that names the target device by MAC address. State is reported through
     * the same listener type.
     */
    void getANC(String mac, ISyvaRoStateChangeListener listener);

    /**
     * 设置降噪状态
     *
     * @param mac         设备mac地址
     * @param mode        降噪模式
     * @param ancLevel    降噪强度值
     * @param listener
     */
    void setANC(String mac, String mode, int ancLevel, ISetSyvaRoStateResultListener listener);

    /**
     * 设置降噪状态（多设备）
     *
     * @param mac         设备mac地址
     * @param mode        降噪模式
     * @param listener
     * @param ancLevel    降噪强度值
     * @param noiseLevel  降噪强度等级
     */
    void setANC(String mac, String mode,int ancLevel, int noiseLevel,ISetSyvaRoStateResultListener listener);

    /**
     * 获取旧版降噪状态
     *
     * @param listener
     */
    void getOldANCState(ISyvaRoStateChangeListener listener);

    /**
     * 获取旧版降噪状态（多设备）
     *
     * @param mac       设备mac地址
     * @param listener
     */
    void getOldANCState(String mac, ISyvaRoStateChangeListener listener);
    /**
     * Reads the level of the older noise control variant, reported through the state change
     * listener.
     */
    void getOldANCLevel(ISyvaRoStateChangeListener listener);

    /**
     * 设置旧版降噪状态
     *
     * @param mode      降噪模式
     * @param listener
     */
    void setNoiseCancelMode(int mode, ISetSyvaRoStateResultListener listener);

    /**
     * 设置旧版降噪状态（多设备）
     *
     * @param mac       设备mac地址
     * @param mode      降噪模式
     * @param listener
     */
    void setOldANCState(String mac, int mode, ISetSyvaRoStateResultListener listener);

    /**
     * Counterpart of getOldANCLevel. Like setNoiseCancelMode, it takes no MAC address.
     */
    void setOldANCLevel(int level, ISetSyvaRoStateResultListener listener);

    /**
     * 注册降噪状态监听
     *
     * @param mac       设备mac地址
     * @param listener
     */
    void registerSyvaRoNotifyListener(String mac, ISyvaRoStateChangeListener listener);

    /**
     * 注册降噪状态监听（多设备）
     *
     * @param mac       设备mac地址
     * @param activityName
     * @param listener
     */
    void registerSyvaRoNotifyListener(String mac,String activityName,ISyvaRoStateChangeListener listener);

    /**
     * 取消注册降噪状态监听
     *
     * @param mac       设备mac地址
     */
    void unregisterSyvaRoNotifyListener(String mac);

    /**
     * 取消注册降噪状态监听（多设备）
     *
     * @param mac       设备mac地址
     * @param activityName
     */
    void unregisterSyvaRoNotifyListener(String mac,String activityName);

    /**
     * 获取智能降噪开关状态
     *
     * @param listener
     */
    void getIntelligentMode(ISyvaRoStateChangeListener listener);

    /**
     * 获取智能场景信息
     *
     * @param listener
     */
    void getIntelligentNegotiation(IGetIntelligentNegotiationListener listener);

    /**
     * 设置智能降噪
     *
     * @param b         智能降噪等级
     * @param listener
     */
    void setAwarenessLevel(int b, ISetSyvaRoStateResultListener listener);

    /**
     * 获取老虎耳机虎牙状态
     *
     * @param listener
     */
    void getTigerSwitch(IGetTigerSwitchListener listener);

    /**
     * 设置老虎耳机虎牙状态
     *
     * @param b       true:虎牙开启
     */
    void setTigerSwitch(boolean b);

    /**
     * The outcome arrives through the same result listener type the ANC setters use.
     */
    void setVoiceMode(int voiceMode, ISetSyvaRoStateResultListener listener);

    /**
     * Ambient sound is reported through the state change listener, just as getANC reports its
     * state.
     */
    void getAmbientSound(ISyvaRoStateChangeListener listener);

    /**
     * setWindNoiseState reuses this listener type for its reply.
     */
    void getWindNoiseState(IGetWindNoiseStateListener iGetWindNoiseStateListener);

    /**
     *
     * @param windNoiseState 避风效果开关（true：开启，false:关闭）
     * @param listener
     */
    void setWindNoiseState(boolean windNoiseState, IGetWindNoiseStateListener listener);

    /**
     * 查询智能动态能力
     * @param listener 返回查询结果
     */
    void getSmartDynamicsCapabilities(IGetIntelligentNegotiationListener listener);

    /**
     * 查询音量限制能力
     * @param currentLinkedDeviceMac 链接设目的地址，
     * @param iSyvaRoStateChangeListener 返回音量限制能力，true-支持
     */
    void checkVolumeCapability(String currentLinkedDeviceMac,ISyvaRoStateChangeListener iSyvaRoStateChangeListener);
}
