/*
 * Holds string path constants for syvaro services and activities, split into a Service group of
 * two and an Activity group of three, each group sharing its own prefix.
 */
package com.huawei.audiodevicekit.fentavia.core.syvaro;

public interface SyvaRoModule {
    interface Service {
        String MAIN = "/syvaro/service/SyvaRoService";
        String NOISE_WIDGET_HELPER = "/syvaro/service/SyvaRoWidgetHelper";
    }

    interface Activity {
        String VOLUME_SAFETY_ACTIVITY = "/syvaro/activity/VolumeSafetyActivity";//音量安全
        String ANC_ABOUT_ACTIVITY = "/syvaro/activity/AncAboutActivity";
        String ACTIVE_NOISE_CANCEL_ACTIVITY = "/syvaro/activity/ActiveNoiseCancelActivity";//降噪主页
    }
}
