/*
 * Answers network-info and unique-id requests by reading them straight from the Mobile config
 * getters, with no caching of its own, and registers itself as the MobileInfoAdapter plugin.
 */
package com.huawei.audiodevicekit.datarouter.definition.mobile.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.manager.mobile.MobileInfoAdapter;
import com.huawei.audiodevicekit.datarouter.base.manager.mobile.NetworkInfo;
import com.huawei.audiodevicekit.datarouter.namespace.Mobile;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * mobile info adapter's implementation
 */
@AutoSpi(Plugin.class)
public class MobileInfoAdapterImpl implements Plugin<MobileInfoAdapter>, MobileInfoAdapter {
    @Override
    public NetworkInfo networkInfo() {
        return Mobile.Config.Getter.NetworkInfo.get();
    }

    @Override
    public String uniqueId() {
        return Mobile.Config.Getter.UniqueId.get();
    }

    @NonNull
    @Override
    public MobileInfoAdapter provide(@Nullable MobileInfoAdapter last) {
        // Always returns itself and ignores any earlier provider passed as last.
        return this;
    }
}
