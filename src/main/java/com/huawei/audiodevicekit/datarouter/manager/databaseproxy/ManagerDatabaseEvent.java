/*
 * Hooks database-managed data into the collector lifecycle: matcher() restricts the event to metas
 * matched by IS_MANAGER_BY_DATABASE, and onEvent hands the whole context to DatabaseManager, which
 * does the storing.
 */
package com.huawei.audiodevicekit.datarouter.manager.databaseproxy;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotations.collector.CollectorOnEnd;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEvent;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * Runs at collector end for data whose meta is database-managed, and stores the collected list
 * through DatabaseManager.inserts.
 */
@CollectorOnEnd
@AutoSpi(LifecycleEvent.class)
public class ManagerDatabaseEvent implements LifecycleEvent {
    @Override
    public MetaMatcher<DataRouterMeta, ?> matcher() {
        return MetaMatcher.IS_MANAGER_BY_DATABASE;
    }

    @Override
    public void onEvent(DataRouterContext context) {
        // No item of the context's data is filtered or checked here; empty or null data is left
        // for DatabaseManager.inserts to handle.
        DatabaseManager.getInstance().inserts(context);
    }
}
