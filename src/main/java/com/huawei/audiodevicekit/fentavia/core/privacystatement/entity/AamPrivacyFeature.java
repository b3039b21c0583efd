package com.huawei.audiodevicekit.fentavia.core.privacystatement.entity;

/**
 * Aam Privacy Feature
 */

public enum AamPrivacyFeature {
    // 基线
    PSI,
    /**
     * Also part of the baseline; PRIVACY_BASE in AamPrivacyVersion lists it together with PSI.
     */
    BIG_DATA,
    // 华为账号信息
    HW_ACCOUNT_INFO,
    // 耳机管理
    AUDIO_DEVICE_MANAGEMENT,
    // OTA
    OTA,
    // NPS
    NPS,
    // 情景增强(HiAI)
    SMART_FEATURES,
    // 查找手机(查找耳机)
    FIND_DEVICE,
    // 离线寻回
    OFFLINE_FIND_HEADSET,
    // 隐私声明更新
    PRIVACY_STATEMENT_UPDATE,
    // 敏感操作确认
    DELICATE_OPERATION,
    // 接收隐私协议更新
    PRIVILEGE_RECEIVE_UPDATE,
}
