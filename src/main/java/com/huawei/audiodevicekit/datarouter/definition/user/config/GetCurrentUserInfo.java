package com.huawei.audiodevicekit.datarouter.definition.user.config;

import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.ConfigGetter;
import com.huawei.audiodevicekit.datarouter.definition.user.ConfigCurrentUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.manager.spproxy.SpManager;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Reads the current user from preferences
 */
@Generated
public final class GetCurrentUserInfo implements ConfigGetter<DataUserInfo> {
    @Override
    public Class<?> dataRouterType() {
        return ConfigCurrentUserInfo.class;
    }

    @Override
    public Class<DataUserInfo> dataType() {
        return DataUserInfo.class;
    }

    @Override
    public DataUserInfo get() {
        return SpManager.getInstance().get(ConfigCurrentUserInfo.class, DataUserInfo.class);
    }

    @Override
    public void get(Consumer<DataUserInfo> consumer, Consumer<Exception> onError) {
        Plugin.get(DataRouterExecutor.class).execute(() -> {
            try {
                consumer.accept(get());
            } catch (Exception e) {
                onError.accept(e);
            }
        });
    }
}
