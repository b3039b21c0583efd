/*
 * Holds path strings for the voice-assistant screens and services, grouped as four activity paths
 * and three service paths.
 */
package com.huawei.audiodevicekit.fentavia.core.voiceassistant;

public interface VoiceAssistantModule {
    interface Activity {
        String VOICE_ASSISTANT_ACTIVITY = "/voiceassistant/activity/VoiceAssistantActivity";
        /**
         * The constant name and the path's last segment differ, so search by value as well as by
         * name.
         */
        String SELECT_AGENT_ACTIVITY = "/voiceassistant/activity/BottomSheetActivity";
        String AGENT_ACTIVITY = "/voiceassistant/activity/AgentActivity";
        String VOICE_CONTROL_ACTIVITY = "/voiceassistant/activity/VoiceControlActivity";
    }

    interface Service {
        /**
         * MAIN and AGENT end in Helper segments, while VOICE_CONTROL_API ends in an Api segment.
         */
        String MAIN = "/voiceassistant/service/VoiceAssistantHelper";
        String AGENT = "/voiceassistant/service/AgentHelper";
        String VOICE_CONTROL_API = "/voiceassistant/service/VoiceControlApi";
    }
}
