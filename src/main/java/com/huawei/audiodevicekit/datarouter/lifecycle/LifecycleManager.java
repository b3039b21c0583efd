/*
 * Discovers every LifecycleEvent implementation through ServiceLoader and indexes the instances
 * both by class and by each DataRouterEvent-marked annotation they carry, which is where the event
 * buses look them up. It also drives the collector and manager event buses, forwarding each
 * lifecycle callback to the collector bus first and the manager bus second. onCreate loads the
 * events before the buses are created. onStart prints each meta's subscriptions once both buses
 * have registered.
 */
package com.huawei.audiodevicekit.datarouter.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.annotations.DataRouterEvent;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEvent;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEventBus;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Management lifecycle event
 *
 */
@AutoSpi(Plugin.class)
public class LifecycleManager implements Plugin<DataRouterComponent>, DataRouterComponent, MetaProcessor {
    /**
     * Holds one instance per event class; a second provider of the same class replaces the first.
     */
    private final Map<Class<?>, LifecycleEvent> lifecycleEventMap = new HashMap<>();

    /**
     * An event class carrying two marked annotations appears in both lists. Annotations whose type
     * lacks the DataRouterEvent meta-annotation are not indexed.
     */
    private final Map<Class<? extends Annotation>, List<LifecycleEvent>> annotatedLifecycleEventMap = new HashMap<>();

    /**
     * Data router lifecycle manager singleton
     *
     * @return Singleton instance
     */
    public static LifecycleManager getInstance() {
        // Resolves the instance through the plugin registry, so it returns whichever
        // LifecycleManager that registry holds for DataRouterComponent.
        return Plugin.get(DataRouterComponent.class, LifecycleManager.class);
    }

    /**
     * Uses this class's own class loader to find providers. Calling this again adds every event to
     * the annotation lists a second time, while lifecycleEventMap just overwrites its entries.
     */
    private void loadAllAnnotatedLifecycleEvents() {
        ServiceLoader<LifecycleEvent> serviceLoader = ServiceLoader.load(LifecycleEvent.class,
            LifecycleManager.class.getClassLoader());
        for (LifecycleEvent event : serviceLoader) {
            Class<? extends LifecycleEvent> eventType = event.getClass();
            lifecycleEventMap.put(eventType, event);

            for (Annotation annotation : eventType.getAnnotations()) {
                Class<? extends Annotation> annotationType = annotation.annotationType();
                // Only the annotation's own type is checked for DataRouterEvent, one level deep.
                if (annotationType.isAnnotationPresent(DataRouterEvent.class)) {
                    // ArrayList::new supplies the list when the annotation type has no entry yet.
                    ObjectUtils.checkInMap(annotatedLifecycleEventMap, annotationType, ArrayList::new).add(event);
                }
            }
        }
    }

    private void printAll() {
        for (DataRouterMeta dataRouterMeta : all()) {
            LifecycleEventBus.collector().print(dataRouterMeta);
            LifecycleEventBus.manager().print(dataRouterMeta);
        }
    }

    /**
     * Find lifecycle event by event class type
     *
     * @param eventType lifecycle event class type
     * @return Lifecycle event
     */
    public LifecycleEvent findEvent(Class<? extends LifecycleEvent> eventType) {
        // Returns null for a class that no provider supplied.
        return lifecycleEventMap.get(eventType);
    }

    /**
     * Find lifecycle event by annotated class type
     *
     * @param annotationType annotation class type
     * @return List lifecycle event
     */
    public List<LifecycleEvent> findEvents(Class<? extends Annotation> annotationType) {
        // Returns null, not an empty list, when no loaded event carries the annotation.
        return annotatedLifecycleEventMap.get(annotationType);
    }

    @Override
    public void onCreate(Object ctx, Object... args) {
        // Events must be indexed before the buses exist, because bus registration reads them
        // through findEvents.
        loadAllAnnotatedLifecycleEvents();
        LifecycleEventBus.collector().onCreate(ctx, args);
        LifecycleEventBus.manager().onCreate(ctx, args);
    }

    @Override
    public void onDestroy(Object ctx, Object... args) {
        LifecycleEventBus.collector().onDestroy(ctx, args);
        LifecycleEventBus.manager().onDestroy(ctx, args);
    }

    @Override
    public void onPause(Object ctx, Object... args) {
        LifecycleEventBus.collector().onPause(ctx, args);
        LifecycleEventBus.manager().onPause(ctx, args);
    }

    @Override
    public void onResume(Object ctx, Object... args) {
        LifecycleEventBus.collector().onResume(ctx, args);
        LifecycleEventBus.manager().onResume(ctx, args);
    }

    @Override
    public void onStart(Object ctx, Object... args) {
        LifecycleEventBus.collector().onStart(ctx, args);
        LifecycleEventBus.manager().onStart(ctx, args);
        // Runs after both buses have registered their subscriptions, so it shows the full set.
        printAll();
    }

    @Override
    public void onStop(Object ctx, Object... args) {
        LifecycleEventBus.collector().onStop(ctx, args);
        LifecycleEventBus.manager().onStop(ctx, args);
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent prev) {
        return this;
    }

    @Override
    public ComponentType type() {
        return ComponentType.FRAMEWORK;
    }
}
