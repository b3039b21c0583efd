/*
 * Declares a check of whether a given device model supports an agent.
 */
package com.huawei.audiodevicekit.fentavia.core.voiceassistant;

import com.huawei.audiodevicekit.drouter.base.AudioService;

public interface AgentService extends AudioService {
    boolean isDeviceSupportAgent(String deviceModel);
}
