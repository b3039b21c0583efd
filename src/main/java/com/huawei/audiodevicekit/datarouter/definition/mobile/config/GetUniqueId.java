package com.huawei.audiodevicekit.datarouter.definition.mobile.config;

import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.ConfigGetter;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.mobile.ConfigUniqueId;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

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

    @Override
    public void get(Consumer<String> consumer, Consumer<Exception> onError) {
        Plugin.get(DataRouterExecutor.class).execute(() -> {
            try {
                consumer.accept(get());
            } catch (Exception e) {
                onError.accept(e);
            }
        });
    }
}
