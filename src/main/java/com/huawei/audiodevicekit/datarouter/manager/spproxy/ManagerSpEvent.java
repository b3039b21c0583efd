package com.huawei.audiodevicekit.datarouter.manager.spproxy;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotations.collector.CollectorOnEnd;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEvent;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.List;

/**
 * Runs at collector end for data whose meta is kept in preferences, and saves the latest collected
 * value through SpManager.set.
 */
@CollectorOnEnd
@AutoSpi(LifecycleEvent.class)
public class ManagerSpEvent implements LifecycleEvent {
    @Override
    public MetaMatcher<DataRouterMeta, ?> matcher() {
        return MetaMatcher.IS_MANAGER_BY_SP;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(DataRouterContext context) {
        List<Object> list = context.data();
        // Preferences keep one value, so the last of the list is saved.
        if (ObjectUtils.isEmpty(list)) {
            return;
        }
        Class<Object> dataType = context.dataType();
        SpManager.getInstance().set(context.dataRouterType(), dataType, list.get(list.size() - 1));
    }
}
