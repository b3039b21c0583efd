package com.huawei.audiodevicekit.datarouter.definition.mobile.config;

import com.huawei.audiodevicekit.datarouter.base.manager.mobile.NetworkInfo;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.ConfigSetter;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.mobile.ConfigNetworkInfo;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Sets the NetworkInfo
 */
@Generated
public final class SetNetworkInfo implements ConfigSetter<NetworkInfo> {
    @Override
    public Class<?> dataRouterType() {
        return ConfigNetworkInfo.class;
    }

    @Override
    public Class<NetworkInfo> dataType() {
        return NetworkInfo.class;
    }

    @Override
    public void set(NetworkInfo value) {
        ManualManager.getInstance().setConfig(ConfigNetworkInfo.class, NetworkInfo.class, value);
    }

    @Override
    public void set(NetworkInfo value, Consumer<NetworkInfo> consumer, Consumer<Exception> onError) {
        try {
            set(value);
            consumer.accept(value);
        } catch (Exception e) {
            onError.accept(e);
        }
    }
}
