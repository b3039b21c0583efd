/*
 * Configures AbstractEventBus for managers. Only metas that MANAGER_LIFECYCLE matches get their
 * declared event classes, and ManagerOnStart and ManagerOnEnd select its annotated events.
 */
package com.huawei.audiodevicekit.datarouter.lifecycle;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.LifecycleMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotations.manager.ManagerOnEnd;
import com.huawei.audiodevicekit.datarouter.base.annotations.manager.ManagerOnStart;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.lang.annotation.Annotation;

/**
 * Manager compose event bus
 *
 */
@AutoSpi(Plugin.class)
public final class ManagerEventBus extends AbstractEventBus {
    @Override
    public boolean endOn(DataRouterMeta classMeta) {
        // True only for managers. CollectorEventBus takes every other meta, so a manager's generic
        // end event is posted on this bus and not on the collector bus.
        return MetaMatcher.IS_MANAGER.test(classMeta);
    }

    @Override
    public MetaMatcher<DataRouterMeta, LifecycleMeta> lifecycleMatcher() {
        return MetaMatcher.MANAGER_LIFECYCLE;
    }

    @Override
    public Class<? extends Annotation> onEndAnnotation() {
        return ManagerOnEnd.class;
    }

    @Override
    public Class<? extends Annotation> onStartAnnotation() {
        return ManagerOnStart.class;
    }

    @Override
    public int priority() {
        return 1;
    }

    @Override
    public boolean startOn(DataRouterMeta classMeta) {
        // Every meta that is not a collector gets the generic start event on this bus, for example
        // a manager or any other kind of meta.
        return !MetaMatcher.IS_COLLECTOR.test(classMeta);
    }
}
