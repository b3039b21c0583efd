package com.huawei.audiodevicekit.datarouter.definition.mobile.config;

import com.huawei.audiodevicekit.datarouter.base.manager.mobile.NetworkInfo;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.ConfigGetter;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.mobile.ConfigNetworkInfo;

/**
 * Reads the NetworkInfo last set
 */
@Generated
public final class GetNetworkInfo implements ConfigGetter<NetworkInfo> {
    @Override
    public Class<?> dataRouterType() {
        return ConfigNetworkInfo.class;
    }

    @Override
    public Class<NetworkInfo> dataType() {
        return NetworkInfo.class;
    }

    @Override
    public NetworkInfo get() {
        return ManualManager.getInstance().getConfig(ConfigNetworkInfo.class);
    }
}
