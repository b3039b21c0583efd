package com.huawei.audiodevicekit.datarouter.definition.mobile.config;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.ConfigSetter;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.mobile.ConfigUniqueId;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Sets the UniqueId
 */
@Generated
public final class SetUniqueId implements ConfigSetter<String> {
    @Override
    public Class<?> dataRouterType() {
        return ConfigUniqueId.class;
    }

    @Override
    public Class<String> dataType() {
        return String.class;
    }

    @Override
    public void set(String value) {
        ManualManager.getInstance().setConfig(ConfigUniqueId.class, String.class, value);
    }

    @Override
    public void set(String value, Consumer<String> consumer, Consumer<Exception> onError) {
        try {
            set(value);
            consumer.accept(value);
        } catch (Exception e) {
            onError.accept(e);
        }
    }
}
