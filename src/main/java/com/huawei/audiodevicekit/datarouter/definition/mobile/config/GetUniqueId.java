package com.huawei.audiodevicekit.datarouter.definition.mobile.config;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.ConfigGetter;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.mobile.ConfigUniqueId;

/**
 * Reads the UniqueId last set
 */
@Generated
public final class GetUniqueId implements ConfigGetter<String> {
    @Override
    public Class<?> dataRouterType() {
        return ConfigUniqueId.class;
    }

    @Override
    public Class<String> dataType() {
        return String.class;
    }

    @Override
    public String get() {
        return ManualManager.getInstance().getConfig(ConfigUniqueId.class);
    }
}
