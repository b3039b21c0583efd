package com.huawei.audiodevicekit.datarouter.definition.mobile.config;

import com.huawei.audiodevicekit.datarouter.base.manager.mobile.NetworkInfo;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.ConfigGetter;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.mobile.ConfigNetworkInfo;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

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

    @Override
    public void get(Consumer<NetworkInfo> consumer, Consumer<Exception> onError) {
        Plugin.get(DataRouterExecutor.class).execute(() -> {
            try {
                consumer.accept(get());
            } catch (Exception e) {
                onError.accept(e);
            }
        });
    }
}
