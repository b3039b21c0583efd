package com.huawei.audiodevicekit.datarouter.definition.user.config;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.ConfigGetter;
import com.huawei.audiodevicekit.datarouter.definition.user.ConfigCurrentUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.manager.spproxy.SpManager;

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
}
