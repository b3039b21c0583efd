/*
 * Holds the route path strings for this feature's service and its bridge activity, grouped by
 * target kind.
 */
package com.huawei.audiodevicekit.fentavia.core.jaldenia;

/**
 * 智音记功能路由接口
 */
public interface JaldeNiaModule {
    interface Service {
        String MAIN = "/jaldenia/service/JaldeNiaServiceApi";
    }

    interface Activity {
        String SMART_RECORD_BRIDGE_ACTIVITY = "/jaldenia/activity/RecordBridgeActivity";
    }
}
