/*
 * Groups path strings under the solvoria prefix, one naming a helper service and one naming an
 * activity.
 */
package com.huawei.audiodevicekit.fentavia.core.solvoria;

/**
 * 声明佩戴检测模块
 *
 */
public interface SolvoRiaModule {
    /**
     * SolvoRiaHelper
     */
    interface Service {
        String MAIN = "/solvoria/service/solvoRiaHelper";
    }

    /**
     * 声明佩戴检测Activity
     *
     */
    interface Activity {
        String WEAR_DETECTION_ACTIVITY = "/solvoria/activity/SolvoRiaActivity";
    }
}
