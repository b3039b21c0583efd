/*
 * Configures AbstractEventBus for collectors. Only metas that COLLECTOR_LIFECYCLE matches get
 * their declared event classes, and CollectorOnStart and CollectorOnEnd select its annotated
 * events. The generic start event goes to collectors, and the generic end event goes to every meta
 * that is not a manager. ManagerEventBus negates both tests, so each meta's generic start and end
 * events each land on exactly one of the two buses.
 */
package com.huawei.audiodevicekit.datarouter.lifecycle;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.LifecycleMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotations.collector.CollectorOnEnd;
import com.huawei.audiodevicekit.datarouter.base.annotations.collector.CollectorOnStart;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.lang.annotation.Annotation;

/**
 * Collector compose event bus
 *
 */
@AutoSpi(Plugin.class)
public final class CollectorEventBus extends AbstractEventBus {
    @Override
    public boolean endOn(DataRouterMeta classMeta) {
        return !MetaMatcher.IS_MANAGER.test(classMeta);
    }

    @Override
    public MetaMatcher<DataRouterMeta, LifecycleMeta> lifecycleMatcher() {
        return MetaMatcher.COLLECTOR_LIFECYCLE;
    }

    @Override
    public Class<? extends Annotation> onEndAnnotation() {
        return CollectorOnEnd.class;
    }

    @Override
    public Class<? extends Annotation> onStartAnnotation() {
        return CollectorOnStart.class;
    }

    @Override
    public int priority() {
        // Returns 0, against 1 in ManagerEventBus.
        return 0;
    }

    @Override
    public boolean startOn(DataRouterMeta classMeta) {
        return MetaMatcher.IS_COLLECTOR.test(classMeta);
    }
}
