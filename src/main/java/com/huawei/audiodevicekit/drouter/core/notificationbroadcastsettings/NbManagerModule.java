/*
 * Route path constants for the notification broadcast settings module: one service path and one
 * activity path, each under its own nested interface.
 */
package com.huawei.audiodevicekit.drouter.core.notificationbroadcastsettings;

public interface NbManagerModule {

    interface Service {
        String NBMANAGER = "/notificationbroadcastsettings/service/SuperRemindApi";
    }

    interface Activity {
        String SUPER_REMIND_ACTIVITY = "/notificationbroadcastsettings/activity/SuperRemindActivity";
    }
}
