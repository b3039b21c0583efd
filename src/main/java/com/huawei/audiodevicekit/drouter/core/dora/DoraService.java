/*
 * Contract for the Dora feature service; it extends AudioService, so it inherits that interface's
 * default hooks. Most methods return void, which means results such as ability, city info or
 * greeting states have no return path here. Those results must reach callers through the listeners
 * passed to the set...Callback methods and to registerMorningGreetingsListener. Only the device-id
 * validity check, the eyewear and software-support checks, and map2Json answer directly.
 */
package com.huawei.audiodevicekit.drouter.core.dora;

import android.content.Context;

import com.huawei.audiodevicekit.drouter.base.AudioService;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckBean;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckGenerationBean;
import com.huawei.audiodevicekit.drouter.core.dora.listener.DoraAbilityListener;
import com.huawei.audiodevicekit.drouter.core.dora.listener.DoraGetDeviceIdListener;
import com.huawei.audiodevicekit.drouter.core.dora.listener.MorningGreetingsListener;
import com.huawei.audiodevicekit.drouter.core.dora.listener.ShortAudioListener;

/**
 * Morning-greetings observers are registered and unregistered by a string tag, so a caller must
 * reuse the same tag to remove its observer. setMorningGreetingsStates is overloaded, and the two
 * versions differ only in whether a DoraCheckBean or a DoraCheckGenerationBean supplies the
 * settings.
 */
public interface DoraService extends AudioService {

    /**
     * Interface fields are implicitly public static final, so this shared constant is reachable as
     * DoraService.UPDATE_SCENARIO without an instance.
     */
    String UPDATE_SCENARIO = "updateScenario";

    /**
     * 设置短录音留言回调函数
     */
    void setShortAudioCallback(ShortAudioListener shortAudioListener);

    /**
     * 设置获取ID回调函数
     */
    void setDoraGetDeviceIdCallback(DoraGetDeviceIdListener doraGetDeviceIdListener);

    /**
     * 查询Dora能力
     */
    void getDoraAbility(String deviceId);

    /***
     * 设置Dora能力回调函数
     */
    void setDoraAbilityCallback(DoraAbilityListener doraAbilityListener);

    /**
     * 查询城市信息
     */
    void queryCityInfo(String deviceId);

    /**
     * 获取音频
     */
    void getAudio(boolean isGetAudio);

    /**
     * 保存录音
     */
    void saveAudio(String endTime);

    /**
     * 设置是否已创建
     */
    void setIsCreate(boolean isCreate);

    /**
     * 进入短录音留言Activity
     */
    void enterShortAudioActivity(String deviceId, String deviceType, String productId);

    /**
     * 查询Dora隐私授权
     */
    void queryDoraPrivacyPermissionGrant();

    /**
     * 设置初始化值
     */
    void setInitializationValues(Context context, String deviceId, String productId, boolean isFirstStart,
                                 boolean isVerifyPairStatus);

    /**
     * 查询早问早答开关状态
     */
    void queryMorningGreetingsStates(String entertainmentType, String deviceId);

    /**
     * 控制早问早答TTS播放
     */
    void controlMorningGreetingsTts(Context context, boolean isOpenAll);

    /**
     * 初始化快速提醒
     */
    void initQuickRemind(Context context, String deviceId, String productId, boolean isVerifyGroupCodeType);

    /**
     * 注册早问早答开关状态观察者
     */
    void registerMorningGreetingsListener(String tag, MorningGreetingsListener morningGreetingsListener);

    /**
     * 反注册早问早答开关状态观察者
     */
    void unregisterMorningGreetingsListener(String tag);

    /**
     * 早问早答单独设置操作
     */
    void setMorningGreetingsStates(DoraCheckBean doraCheckBean, String[] operKeys, String[] needGroupTypes);

    /**
     * 早问早答单独设置操作
     */
    void setMorningGreetingsStates(DoraCheckGenerationBean doraCheckGenerationBean, String[] operKeys,
                                   String[] needGroupTypes);

    /**
     * 进入早问早答Activity
     */
    void enterMorningGreetActivity(String deviceId, String deviceType, String productId);

    /**
     * 获取早问早答开关设置
     */
    void getSmartGreetingState();

    /**
     * 设置早问早答开关设置
     */
    void setGreetingsStates(boolean isOpen);

    /**
     * 更新设置
     */
    void updateMorningGreetingSettings(String scenarios);

    /**
     * 获取deviceId
     */
    void getDeviceId(Context context, String module);

    /**
     * Abstract, with no default body, so every implementation must define it, unlike the inherited
     * AudioService hooks.
     */
    void onDefaultValue();

    /**
     * 解绑REmoteService
     *
     * @param context 上下文
     */
    void unbindREmoteService(Context context);

    /**
     * 检查对应的deviceId是否有效
     */
    boolean isValidDeviceId(String deviceId);

    /**
     * 是否为鸿蒙眼镜设备
     */
    boolean isHarmonyEyewear();

    /**
     * 设备是否支持软件dora能力
     */
    boolean isSoftwareDoraSupport(Context context);

    /**
     * 设备是否支持软件dora能力（V2）
     */
    boolean isSoftwareDoraSupportV2(Context context);

    /**
     * 转换json格式
     *
     * @param doraCheckGenerationBean 转换后实体类
     * @param deviceName              设备名称
     * @return json格式
     */
    String map2Json(DoraCheckGenerationBean doraCheckGenerationBean, String deviceName);
}
