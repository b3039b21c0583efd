package com.huawei.audiodevicekit.datarouter.definition.user.data;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.collector.manual.AbstractManualData;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.manager.databaseproxy.AbstractDatabaseApi;
import com.huawei.audiodevicekit.datarouter.manager.spproxy.AbstractSpDataApi;

/**
 * definition UserInfo
 */
@Generated
public final class UserInfo implements AbstractDatabaseApi<DataUserInfo>, AbstractManualData<DataUserInfo>,
    AbstractSpDataApi<DataUserInfo> {
    @Override
    public final Class<DataUserInfo> dataRouterType() {
        return DataUserInfo.class;
    }

    @Override
    public final Class<DataUserInfo> dataType() {
        return DataUserInfo.class;
    }

}
