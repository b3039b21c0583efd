/*
 * Shared keys, report codes and values for the laboratory features, plus LABORATORY_MAP, which
 * turns a configuration key into its LaboratoryType. The key strings are the same values the
 * LaboratoryType constants return from getMode. LaboratoryType also uses several of them to build
 * ability lookups and listener keys.
 */
package com.huawei.audiodevicekit.laboratory.constant;

import java.util.HashMap;

public class LaboratoryConstants {

    public static final String GESTURE_LEFT_HOLD = "LeftHold";

    public static final String GESTURE_RIGHT_HOLD = "RightHold";

    public static final String CHANGE_VOLUME = "VolumeAdjust";

    // 调整音量
    public static final String VOLUME_SWITCH_CLICK_CLOSE = "55302006";

    public static final String VOLUME_SWITCH_CLICK_OPEN = "55302005";

    public static final String VOLUME_SWITCH_ENTRY_CLOSE = "55102002";

    public static final String VOLUME_SWITCH_ENTRY_OPEN = "55102001";

    public static final String VOLUME_SWITCH_LEAVE_CLOSE = "55202004";

    public static final String VOLUME_SWITCH_LEAVE_OPEN = "55202003";

    // 空间音频
    public static final String SPATIAL_AUDIO = "LaboratorySpatialSwitch";

    /**
     * Every log call in LaboratoryType passes this tag.
     */
    public static final String TAG = "Laboratory_TAG";

    // 运动广播
    public static final String SPORTS_BROADCAST = "SportsBroadcast";

    // 手势设置运动广播掩码值
    public static final int SUPPORT_SPORTS_BROADCAST = 1 << (5 - 1) | 1 << (1 + 1);

    // 运动广播：用户已同意免责声明
    public static final String HAS_SIGNED_SPORTS_BROADCAST_AGREEMENT = "HAS_SIGNED_SPORTS_BROADCAST_AGREEMENT";

    // 运动广播：从Lab中跳转到运动广播，根据开关是否开启结果
    public static final String JUMP_SPORTS_BROADCAST_SWITCH_OPEN = "HAS_JUMP_SPORTS_BROADCAST_SWITCH_OPEN";

    // 配置文件对应的json名称
    public static final String LABORATORY_CONFIG_JSON = "laboratory_config.json";

    // 配置文件父文件夹
    public static final String LABORATORY_CONFIG = "config/";

    /**
     * Besides being a map key, this string is the prefix of the ability-listener key that
     * LaboratoryType builds from it, the file separator and the converted MAC. Renaming it changes
     * both.
     */
    public static final String CONTINUUM_CLICK = "ContinuumClick";

    // 调整音量，设备在手势设置界面支持调整音量功能
    public static final int SUPPORT_VOLUME_ADJUST_OPEN = 1;

    // 调整音量，设备在手势设置界面不支持调整音量
    public static final int SUPPORT_VOLUME_ADJUST_CLOSE = 0;

    // 运动广播，设备在手势设置界面支持功能开关
    public static final String SPORTS_BROADCAST_MAIN_SWITCH = "55303007";

    // 运动广播，设备在手势设置界面支持功能具体手势
    public static final String SPORTS_BROADCAST_GESTURE_SETTINGS = "55303008";

    public static final String SPORTS_BROADCAST_CONTENT = "55203009";

    public static final String ASSESSMENT_CONFIG_MODEL = "00000A";

    public static final String ASSESSMENT_CONFIG_SUB_MODEL = "00";

    // 自适应音量
    public static final String ADAPTIVE_VOLUME = "AdaptiveVolume";

    /**
     * Like the other feature keys, this string is the LABORATORY_MAP key, the getMode value and
     * the listener-key prefix for its feature in LaboratoryType.
     */
    public static final String ADAPTIVE_AI_FREE_CONVERSATION = "AdaptiveAiFreeConversation";

    /**
     *  实验室功能总集 laboratory_config配置的key值和对应实验室功能hashmap
     */
    public static final HashMap<String, LaboratoryType> LABORATORY_MAP = new HashMap<String, LaboratoryType>() {
        {
            // Double-brace initialisation builds an anonymous HashMap subclass and fills it once
            // when the class loads. Each key is the string its constant's getMode returns, e.g.
            // "VolumeAdjust" maps to CHANGE_VOLUME, whose getMode gives "VolumeAdjust" back.
            put(SPATIAL_AUDIO, LaboratoryType.SPATIAL_AUDIO);
            put(CHANGE_VOLUME, LaboratoryType.CHANGE_VOLUME);
            put(SPORTS_BROADCAST, LaboratoryType.SPORTS_BROADCAST);
            put(CONTINUUM_CLICK, LaboratoryType.CONTINUUM_CLICK);
            put(ADAPTIVE_VOLUME, LaboratoryType.ADAPTIVE_VOLUME);
            put(ADAPTIVE_AI_FREE_CONVERSATION, LaboratoryType.ADAPTIVE_AI_FREE_CONVERSATION);
        }
    };
}
