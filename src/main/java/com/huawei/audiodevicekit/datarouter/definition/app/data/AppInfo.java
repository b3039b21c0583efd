package com.huawei.audiodevicekit.datarouter.definition.app.data;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.collector.manual.AbstractManualData;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.datarouter.manager.spproxy.AbstractSpDataApi;

/**
 * definition AppInfo
 */
@Generated
public final class AppInfo implements AbstractManualData<DataAppInfo>, AbstractSpDataApi<DataAppInfo> {
    @Override
    public final Class<DataAppInfo> dataRouterType() {
        return DataAppInfo.class;
    }

    @Override
    public final Class<DataAppInfo> dataType() {
        return DataAppInfo.class;
    }
}
