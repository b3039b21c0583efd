package com.huawei.audiodevicekit.datarouter.collector.observer;

import com.huawei.audiodevicekit.datarouter.base.annotations.collector.CollectorOnEnd;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEvent;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * Runs at collector end for every collected data, and hands it to ObserverManager, which fills the
 * data classes that observe it.
 */
@CollectorOnEnd
@AutoSpi(LifecycleEvent.class)
public class CollectorObserveEvent implements LifecycleEvent {
    @Override
    public void onEvent(DataRouterContext context) {
        ObserverManager.getInstance().postEvent(context);
    }
}
