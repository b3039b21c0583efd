/*
 * Holds one constant path string for the ElbeVex service, nested in Service.
 */
package com.huawei.audiodevicekit.fentavia.core.adaptive;

public class ElbeVexModule {
    public interface Service {
        String MAIN = "/adaptive/service/ElbeVexWidgetHelper";
    }
}
