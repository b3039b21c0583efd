package com.huawei.audiodevicekit.datarouter.definition.user.config;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.ConfigGetter;
import com.huawei.audiodevicekit.datarouter.definition.user.ConfigLoginStatus;
import com.huawei.audiodevicekit.datarouter.manager.spproxy.SpManager;

/**
 * Reads from preferences whether a user is signed in
 */
@Generated
public final class GetLoginStatus implements ConfigGetter<Boolean> {
    @Override
    public Class<?> dataRouterType() {
        return ConfigLoginStatus.class;
    }

    @Override
    public Class<Boolean> dataType() {
        return Boolean.class;
    }

    @Override
    public Boolean get() {
        return Boolean.TRUE.equals(SpManager.getInstance().get(ConfigLoginStatus.class, Boolean.class));
    }
}
