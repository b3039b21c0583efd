/*
 * Sets the mobile unique ID from UniqueIdUtils before the shared mobile-info adapter starts, but
 * only once the "has_agree_hw_statement" preference is true. Otherwise no ID is set here.
 */
package com.huawei.audiodevicekit.datarouter.audioapp;

import com.huawei.audiodevicekit.datarouter.adapter.MobileInfoAdapterForDataRouter;
import com.huawei.audiodevicekit.datarouter.namespace.Mobile;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.utils.UniqueIdUtils;

import storage.PreferenceStore;

@AutoSpi(Plugin.class)
public class MobileInfoAdapterForAppDataRouter extends MobileInfoAdapterForDataRouter {

    private static final String TAG = "DataRouter_MobileInfoAdapterForAppDataRouter";

    @Override
    public void onCreate(Object context, Object... args) {
        if (PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false)) {
            String altUniqueId = UniqueIdUtils.getAltUniqueId();
            Mobile.Config.Setter.UniqueId.set(altUniqueId);
        }

        // The parent onCreate runs whether or not the ID was set, and it receives only the
        // context; args are dropped.
        super.onCreate(context);
    }

}
