/*
 * Declares a boolean check of voice-assistant support for each device model.
 */
package com.huawei.audiodevicekit.fentavia.core.voiceassistant;

import com.huawei.audiodevicekit.drouter.base.AudioService;

public interface VoiceAssistantService extends AudioService {
    boolean isSupportVoiceAssistant(String deviceModel);
}
