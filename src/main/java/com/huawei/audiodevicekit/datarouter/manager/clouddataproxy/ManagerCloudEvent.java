/*
 * Lifecycle listener for data types that carry cloud metadata. When an event arrives, it forwards
 * the context's data list to CloudManager.upload with callbacks that only log the outcome.
 */
package com.huawei.audiodevicekit.datarouter.manager.clouddataproxy;

import com.huawei.audiodevicekit.cloudbase.definition.BaseResponse;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotations.collector.CollectorOnEnd;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEvent;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.List;

@CollectorOnEnd
@AutoSpi(LifecycleEvent.class)
public class ManagerCloudEvent implements LifecycleEvent {
    private static final String TAG = "DataRouter_ManagerCloudEvent";

    @Override
    public MetaMatcher<DataRouterMeta, ?> matcher() {
        return MetaMatcher.IS_MANAGER_BY_CLOUD;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(DataRouterContext context) {
        List<Object> list = (List<Object>) context.data();
        // A null or empty list skips the upload, so no cloud call is made and nothing is logged.
        if (ObjectUtils.isEmpty(list)) {
            return;
        }
        // The raw casts rely on the context's data type and list agreeing. upload uses the class
        // to find both the metadata and the API method.
        Class<Object> clazz = (Class<Object>) context.dataType();
        // The success log reports the local list size, not a count from the server. The status,
        // code and message come from the BaseResponse, which CloudManager builds even for
        // non-response results.
        CloudManager.getInstance().upload(clazz, list,
            (BaseResponse r) -> Plugin.get(Logger.class).i(TAG, "[%s] upload data to cloud success, "
                    + "size=%s, status=%d, code=%s, message=%s",
                clazz.getSimpleName(), list.size(), r.getStatus(),
                r.getCode(), r.getMessage()),
            (BaseResponse r) -> Plugin.get(Logger.class).e(TAG, "[%s] upload data to cloud failed, "
                    + "status=%d, code=%s, message=%s",
                clazz.getSimpleName(), r.getStatus(),
                r.getCode(), r.getMessage()));
    }
}
