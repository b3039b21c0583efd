package com.huawei.audiodevicekit.datarouter.definition.user.data;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.collector.manual.AbstractManualData;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserLogin;
import com.huawei.audiodevicekit.datarouter.manager.databaseproxy.AbstractDatabaseApi;
import com.huawei.audiodevicekit.datarouter.manager.spproxy.AbstractSpDataApi;

/**
 * definition UserLogin
 */
@Generated
public final class UserLogin implements AbstractDatabaseApi<DataUserLogin>, AbstractManualData<DataUserLogin>,
    AbstractSpDataApi<DataUserLogin> {
    @Override
    public final Class<DataUserLogin> dataRouterType() {
        return DataUserLogin.class;
    }

    @Override
    public final Class<DataUserLogin> dataType() {
        return DataUserLogin.class;
    }

}
