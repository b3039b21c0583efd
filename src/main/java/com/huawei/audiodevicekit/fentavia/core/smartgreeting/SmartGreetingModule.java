/*
 * Holds path strings for the smart-greeting screens and service, with two screen paths alongside
 * one service path.
 */
package com.huawei.audiodevicekit.fentavia.core.smartgreeting;

public interface SmartGreetingModule {
    interface Activity {
        String SMART_GREETING = "/smartgreeting/activity/SmartGreetingActivity";
        /**
         * The constant name and the path segment differ, so search by value too.
         */
        String SMART_GREETING_EVIAN = "/smartgreeting/activity/SmartGreetingFijLiteActivity";
    }

    interface Service {
        String MAIN = "/smartgreeting/service/SmartGreetingApi";
    }
}
