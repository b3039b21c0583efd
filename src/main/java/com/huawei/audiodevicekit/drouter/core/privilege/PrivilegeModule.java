/*
 * Holds the single route path constant for the privilege service.
 */
package com.huawei.audiodevicekit.drouter.core.privilege;

public interface PrivilegeModule {

    interface Service {
        String MAIN = "/privilege/service/PrivilegeManager";
    }
}
