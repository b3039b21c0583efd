/*
 * Groups constant path strings, with two under the cynono service prefix in Service and three
 * under the cynono activity prefix in Activity, for callers to reference.
 */
package com.huawei.audiodevicekit.fentavia.core.cynono;

public interface CynoNoModule {
    interface Service {
        String MAIN = "/cynono/service/CynoNoApi";
        String EQ_WIDGET = "/cynono/service/CynoNoWidgetApi";
    }

    interface Activity {
        String EQ_LIST__ACTIVITY = "/cynono/activity/EqListActivity";
        String EQ_ADJUST_DIALOG = "/cynono/activity/CynoNoDialogActivity";
        String EQ_ADD_CUSTOM = "/cynono/activity/AddCustomActivity";
    }
}
