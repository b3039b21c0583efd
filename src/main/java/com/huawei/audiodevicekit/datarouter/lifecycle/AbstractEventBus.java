/*
 * Routes data router lifecycle callbacks through three buses, one each for start, processing and
 * end, all keyed by the data router's class. onCreate builds the buses. onStart and onResume fill
 * them by walking every DataRouterMeta from all(), subscribing both the event classes its
 * LifecycleMeta lists and the shared annotated events held by LifecycleManager. onPause and onStop
 * unsubscribe everything. The post methods deliver a DataRouterContext to the handlers stored
 * under ctx.dataRouterType(). Subclasses decide which metas and annotations apply through the
 * abstract hooks, and onCreate must run before any other call because the bus fields stay null
 * until then.
 */
package com.huawei.audiodevicekit.datarouter.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.LifecycleMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.annotations.lifecycle.LifecycleOnEnd;
import com.huawei.audiodevicekit.datarouter.base.annotations.lifecycle.LifecycleOnStart;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEvent;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEventBus;
import com.huawei.audiodevicekit.kitutils.bus.Bus;
import com.huawei.audiodevicekit.kitutils.bus.ReadWriteBus;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;

import java.lang.annotation.Annotation;
import java.util.Objects;

/**
 * Abstract compose event bus
 *
 */
public abstract class AbstractEventBus implements Plugin<LifecycleEventBus>, LifecycleEventBus, MetaProcessor,
    DataRouterComponent {
    /**
     * The three bus fields are assigned only in createAllEventBus, and each is keyed by a data
     * router class, the same key the post methods use.
     */
    private Bus<Class<?>> onStartBus;

    private Bus<Class<?>> onProcessingBus;

    private Bus<Class<?>> onEndBus;

    /**
     * End lifecycle event on
     *
     * @param classMeta data router meta
     * @return true / false
     */
    public abstract boolean endOn(DataRouterMeta classMeta);

    /**
     * Lifecycle meta matcher
     *
     * @return Meta matcher of lifecycle meta
     */
    public abstract MetaMatcher<DataRouterMeta, LifecycleMeta> lifecycleMatcher();

    /**
     * On end annotation
     *
     * @return On end annotation class type
     */
    public abstract Class<? extends Annotation> onEndAnnotation();

    /**
     * On start annotation
     *
     * @return On start annotation
     */
    public abstract Class<? extends Annotation> onStartAnnotation();

    /**
     * Start lifecycle event on
     *
     * @param classMeta data router meta
     * @return true on
     */
    public abstract boolean startOn(DataRouterMeta classMeta);

    /**
     * Each bus is named after the concrete subclass plus its phase, for example
     * CollectorEventBusOnStart, and notifies its subscribers through the DataRouterExecutor
     * plugin.
     */
    private void createAllEventBus() {
        onStartBus =
            ReadWriteBus.builder().name(name() + "OnStart").notifierExecutor(Plugin.get(DataRouterExecutor.class))
                .build();
        onProcessingBus =
            ReadWriteBus.builder().name(name() + "OnProcessing").notifierExecutor(Plugin.get(DataRouterExecutor.class))
                .build();
        onEndBus =
            ReadWriteBus.builder().name(name() + "OnEnd").notifierExecutor(Plugin.get(DataRouterExecutor.class))
                .build();
    }

    /**
     * Wraps an event class so that each onEvent or onError call builds a new instance of it, logs
     * under a tag made from that instance's simple name, and then delegates to it. requireNonNull
     * throws NullPointerException when no instance could be created.
     */
    private LifecycleEvent eventHandler(Class<? extends LifecycleEvent> eventType) {
        return new LifecycleEvent() {
            @Override
            public void onError(Exception e, DataRouterContext ctx) {
                LifecycleEvent instance = ClassUtils.newInstance(eventType);
                LifecycleEvent event = Objects.requireNonNull(instance);
                final String tag = "DataRouter_" + event.getClass().getSimpleName();
                final String routerType = ctx.dataRouterType().getSimpleName();
                final String errDesc = e.getMessage();
                Plugin.get(Logger.class).e(tag, "[%s] lifecycle event fail: %s", routerType, errDesc);
                event.onError(e, ctx);
            }

            @Override
            public void onEvent(DataRouterContext ctx) {
                LifecycleEvent instance = ClassUtils.newInstance(eventType);
                LifecycleEvent event = Objects.requireNonNull(instance);
                final String tag = "DataRouter_" + event.getClass().getSimpleName();
                final String routerType = ctx.dataRouterType().getSimpleName();
                // The end line is logged only if event.onEvent returns normally; an exception
                // thrown from it skips the second log.
                Plugin.get(Logger.class).i(tag, "[%s] start lifecycle event", routerType);
                event.onEvent(ctx);
                Plugin.get(Logger.class).i(tag, "[%s] end lifecycle event", routerType);
            }
        };
    }

    /**
     * A non-null matcher that rejects a meta skips that meta entirely. A null matcher leaves
     * lifecycleMeta null, so only the annotation-based subscriptions below run for that meta.
     */
    private void registerAllEventHandler() {
        for (DataRouterMeta dataRouterMeta : all()) {
            MetaMatcher<DataRouterMeta, LifecycleMeta> matcher = lifecycleMatcher();
            LifecycleMeta lifecycleMeta = null;
            if (matcher != null) {
                if (!matcher.test(dataRouterMeta)) {
                    continue;
                }
                lifecycleMeta = matcher.get(dataRouterMeta);
            }

            Class<?> classType = dataRouterMeta.getClassMeta().getType().clazz();
            if (lifecycleMeta != null) {
                // Declared event classes are subscribed under their canonical names. The
                // processing bus receives subscriptions only here and never from annotations.
                for (Clazz type : lifecycleMeta.getOnStart()) {
                    Class typeClz = type.clazz();
                    onStartBus.subscribe(classType, Objects.requireNonNull(typeClz).getCanonicalName(),
                        eventHandler(typeClz));
                }
                for (Clazz type : lifecycleMeta.getOnProcessing()) {
                    Class typeClz = type.clazz();
                    onProcessingBus.subscribe(classType, Objects.requireNonNull(typeClz).getCanonicalName(),
                        eventHandler(typeClz));
                }
                for (Clazz type : lifecycleMeta.getOnEnd()) {
                    Class typeClz = type.clazz();
                    onEndBus.subscribe(classType, Objects.requireNonNull(typeClz).getCanonicalName(),
                        eventHandler(typeClz));
                }
            }
            // The subclass's own start and end annotations apply to every meta that reaches this
            // point. The generic LifecycleOnStart and LifecycleOnEnd events are added only when
            // startOn or endOn accepts the meta.
            subscribe(dataRouterMeta, onStartBus, onStartAnnotation());
            subscribe(dataRouterMeta, onEndBus, onEndAnnotation());

            if (startOn(dataRouterMeta)) {
                subscribe(dataRouterMeta, onStartBus, LifecycleOnStart.class);
            }
            if (endOn(dataRouterMeta)) {
                subscribe(dataRouterMeta, onEndBus, LifecycleOnEnd.class);
            }
        }
    }

    /**
     * Clears the subscriptions but keeps the buses, so a later onResume or onStart can register
     * again without another onCreate.
     */
    private void removeAllEventHandler() {
        onStartBus.unsubscribeAll();
        onProcessingBus.unsubscribeAll();
        onEndBus.unsubscribeAll();
    }

    @Override
    public String name() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Object ctx, Object... args) {
        createAllEventBus();
    }

    @Override
    public void onDestroy(Object ctx, Object... args) {
    }

    @Override
    public void onPause(Object ctx, Object... args) {
        removeAllEventHandler();
    }

    @Override
    public void onResume(Object ctx, Object... args) {
        registerAllEventHandler();
    }

    @Override
    public void onStart(Object ctx, Object... args) {
        registerAllEventHandler();
    }

    @Override
    public void onStop(Object ctx, Object... args) {
        removeAllEventHandler();
    }

    @Override
    public void postEndEvent(DataRouterContext ctx) {
        onEndBus.post(ctx.dataRouterType(), ctx);
    }

    @Override
    public void postProcessingEvent(DataRouterContext ctx) {
        onProcessingBus.post(ctx.dataRouterType(), ctx);
    }

    @Override
    public void postStartEvent(DataRouterContext ctx) {
        onStartBus.post(ctx.dataRouterType(), ctx);
    }

    @Override
    public void print(DataRouterMeta classMeta) {
        Class<?> classType = classMeta.getClassMeta().getType().clazz();
        onStartBus.print(classType);
        onProcessingBus.print(classType);
        onEndBus.print(classType);
    }

    @NonNull
    @Override
    public LifecycleEventBus provide(@Nullable LifecycleEventBus prev) {
        // Always returns this and ignores any previously provided bus.
        return this;
    }

    /**
     * Takes the shared event instances that LifecycleManager indexed for the annotation and
     * subscribes each one whose matchers all accept the meta. Unlike the eventHandler wrappers,
     * these same instances are reused for every post rather than rebuilt per call.
     */
    protected void subscribe(DataRouterMeta dataRouterMeta, Bus<Class<?>> eventBus,
        Class<? extends Annotation> lifecycleAnnotation) {
        Class<?> classType = dataRouterMeta.getClassMeta().getType().clazz();
        Streams.forEach(
            Streams.filter(LifecycleManager.getInstance().findEvents(lifecycleAnnotation),
                event -> Streams.allMatch(event.matchers(), matcher -> matcher.test(dataRouterMeta))),
            event -> eventBus.subscribe(classType, event.getClass().getCanonicalName(), event));
    }
}
