/*
 * Defines a pluggable bus that publishes start, processing and end events for a DataRouterContext.
 * It can also print the listeners matched to a meta. The static lookups choose among all
 * registered implementations by their name(). Callers such as ManualManager post a start event
 * before handling data and an end event after it.
 */
package com.huawei.audiodevicekit.datarouter.base.lifecycle;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.Objects;

/**
 * DataRouter 生命周期事件通知总线
 */
@Pluggable
public interface LifecycleEventBus extends MetaProcessor, DataRouterComponent {
    /**
     * 获取数据收集类事件通知总线
     *
     * @return 数据收集类事件通知总线
     */
    @NonNull
    static LifecycleEventBus collector() {
        // Scans every plugin registered for LifecycleEventBus and returns the first whose name()
        // is "CollectorEventBus". If the search yields null, requireNonNull throws
        // NullPointerException.
        return Objects.requireNonNull(Streams.findFirst(
            Plugin.gets(LifecycleEventBus.class),
            eventBus -> "CollectorEventBus".equals(eventBus.name())));
    }

    /**
     * 获取数据管理类事件通知总线
     *
     * @return 数据管理类事件通知总线
     */
    @NonNull
    static LifecycleEventBus manager() {
        // Same search as collector(), matching the name "ManagerEventBus" instead.
        return Objects.requireNonNull(Streams.findFirst(
            Plugin.gets(LifecycleEventBus.class),
            eventBus -> "ManagerEventBus".equals(eventBus.name())));
    }

    /**
     * 发布数据处理开始事件通知
     *
     * @param context DataRouter 上下文
     */
    void postStartEvent(DataRouterContext context);

    /**
     * 发布数据处理中事件通知
     *
     * @param context DataRouter 上下文
     */
    void postProcessingEvent(DataRouterContext context);

    /**
     * 发布数据处理结束事件通知
     *
     * @param context DataRouter 上下文
     */
    void postEndEvent(DataRouterContext context);

    /**
     * 输出事件通知总线内的监听器
     *
     * @param meta 监听所对应的数据类型
     */
    void print(DataRouterMeta meta);
}
