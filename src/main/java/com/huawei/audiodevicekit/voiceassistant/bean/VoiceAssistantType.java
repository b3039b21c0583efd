package com.huawei.audiodevicekit.voiceassistant.bean;

/**
 * 类VoiceAssistantType：  语音助手的类型
 *
 */
public enum VoiceAssistantType {
    /**
     * 克离亚语音助手
     */
    CELIA,
    /**
     * 其他语音助手
     */
    OTHER,
    /**
     * 豆包语音助手
     */
    DOU_BAO
}
