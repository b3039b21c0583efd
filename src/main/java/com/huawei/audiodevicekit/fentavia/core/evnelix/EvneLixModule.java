/*
 * Holds path constants: one activity path and one service path, both under the evnelix prefix.
 */
package com.huawei.audiodevicekit.fentavia.core.evnelix;

public interface EvneLixModule {
    interface Activity {
        String SMART_PASS_THROUGH = "/evnelix/activity/EvneLixActivity";
    }

    interface Service {
        String MAIN = "/evnelix/service/FindDeviceHelper";
    }
}
