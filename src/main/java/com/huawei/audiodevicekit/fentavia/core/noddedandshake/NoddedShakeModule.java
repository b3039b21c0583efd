package com.huawei.audiodevicekit.fentavia.core.noddedandshake;

/**
 * Route paths for the head control activities and service, all under the pelvirex prefix.
 */
public interface NoddedShakeModule {

    interface Activity {
        String HEAD_CONTROL_ACTIVITY = "/pelvirex/activity/PelviRexActivity";
        String HEAD_GUIDANCE_ACTIVITY = "/pelvirex/activity/HeadGuidanceActivity";
    }

    interface Service {
        String MAIN = "/pelvirex/service/PelviRexApi";
    }
}
