/*
 * Holds path strings that name the service-support screen and its service implementation.
 */
package com.huawei.audiodevicekit.fentavia.core.servicesupport;

public interface ServiceSupportModule {
    interface Activity {
        String SERVICE_SUPPORT_ACTIVITY = "/servicesupport/activity/ServiceSupportActivity";
    }

    interface Service {
        String MAIN = "/servicesupport/service/ServiceSupportApi";
    }
}
