package com.huawei.audiodevicekit.datarouter.collector.observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.ObserveToMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.AutoOneToOneConverter;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterData;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEventBus;
import com.huawei.audiodevicekit.datarouter.collector.observer.injector.InjectorManager;
import com.huawei.audiodevicekit.kitutils.bus.Bus;
import com.huawei.audiodevicekit.kitutils.bus.Event;
import com.huawei.audiodevicekit.kitutils.bus.ReadWriteBus;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * <p> Converts collected data to the observing target types and posts the results to subscribers.
 */
@AutoSpi(Plugin.class)
public final class ObserverManager implements MetaProcessor, DataRouterComponent, Plugin<DataRouterComponent> {
    private static final String TAG = "DataRouter_ObserverManager";
    /**
     * Maps each source type to its target types, and each target type to the converter class that
     * produces it.
     */
    private final Map<Class<?>, Map<Class<?>, Class<? extends Converter<?, ?>>>> observeMap = new HashMap<>();
    private Bus<Class<?>> observeBus;
    private ExecutorService executor;

    /**
     * <p>Gets instance.</p>
     *
     * @return the instance
     */
    public static ObserverManager getInstance() {
        return Plugin.get(DataRouterComponent.class, ObserverManager.class);
    }

    private void initObserveMap() {
        List<DataRouterMeta> metaList = filter(MetaMatcher.IS_COLLECTOR_OBSERVE_TO);
        for (DataRouterMeta meta : metaList) {
            Clazz clazz = meta.getClassMeta().getType();
            ObserveToMeta observeToMeta = MetaMatcher.IS_COLLECTOR_OBSERVE_TO.get(meta);
            Clazz sourceType = observeToMeta.getSource();
            Clazz converterType = observeToMeta.getConverter();
            // A second meta with the same source and target replaces the converter registered by
            // the earlier one.
            Map<Class<?>, Class<? extends Converter<?, ?>>> converterMap = ObjectUtils.checkInMap(observeMap, sourceType.clazz(), HashMap::new);
            // The AutoOneToOneConverter.TYPE marker is not instantiated. It is replaced by the
            // observer package's own AutoOneToOneConverter.
            if (Objects.equals(converterType, AutoOneToOneConverter.TYPE)) {
                converterMap.put(clazz.clazz(),
                        com.huawei.audiodevicekit.datarouter.collector.observer.converter.AutoOneToOneConverter.class);
            } else {
                converterMap.put(clazz.clazz(), converterType.clazz());
            }
        }
    }

    /**
     * help {@link #notifyTarget(DataRouterContext, Class, Class)} method to do many to many job
     *
     * @param context   the context
     * @param converter the converter
     *
     * @return the converted data list
     */
    private List<Object> manyToMany(DataRouterContext context, Converter<List<Object>, List<Object>> converter) throws Exception {
        List<Object> destDataList;
        List<Object> dataList = context.last().data();
        destDataList = converter.convert(dataList, context);
        Streams.forEach(destDataList, dest -> InjectorManager.getInstance().inject(context, dataList, dest));
        // The whole source list goes to the converter in one call, and every result is injected
        // with that whole list.
        return ObjectUtils.defaultIfNull(destDataList, ArrayList::new);
    }

    /**
     * help {@link #notifyTarget(DataRouterContext, Class, Class)} method to do many to one job
     *
     * @param context   the context
     * @param converter the converter
     *
     * @return the converted data list
     */
    private List<Object> manyToOne(DataRouterContext context, Converter<List<Object>, Object> converter) throws Exception {
        Object destData;
        List<Object> dataList = context.last().data();
        destData = converter.convert(dataList, context);
        InjectorManager.getInstance().inject(context, dataList, destData);
        // The single result, which may be null, is wrapped in an immutable one-element list.
        return Collections.singletonList(destData);
    }

    /**
     * perform notify job, chooses the conversion by whether the converter's source and dest types are lists.
     *
     * @param context   the context
     * @param destType  the dest type
     * @param converter the converter
     */
    private void notifyTarget(DataRouterContext context, Class<?> destType, Class<? extends Converter<?, ?>> converter) {
        // The converter's first generic argument decides the mode: if it is a List, the whole
        // batch is converted in one call; otherwise each item is converted on its own.
        Clazz converterSourceTypeVariable = ClassUtils.getTypeVariable(converter, Converter.class, 0);
        boolean sourceMany = Clazz.of(List.class).isAssignableFrom(converterSourceTypeVariable);
        Clazz converterDestTypeVariable = ClassUtils.getTypeVariable(converter, Converter.class, 1);
        boolean isDestMany = Clazz.of(List.class).isAssignableFrom(converterDestTypeVariable);
        // A new converter instance is made for every notification, so no converter state carries
        // over between events.
        Converter<?, ?> converter1 = ClassUtils.newInstance(converter);
        Objects.requireNonNull(converter1);
        // A raw cast is used because the four helper methods take converters with different
        // generic signatures.
        Converter dataConverter = (Converter) converter1;
        try {
            // The context moves to the target type before the start event, so the start event
            // already carries the target type.
            context.next(DataRouterData.of(destType));
            LifecycleEventBus.collector().postStartEvent(context);
            List<Object> destDataList;
            if (sourceMany) {
                if (isDestMany) {
                    destDataList = manyToMany(context, dataConverter);
                } else {
                    destDataList = manyToOne(context, dataConverter);
                }
            } else {
                if (isDestMany) {
                    destDataList = oneToMany(context, dataConverter);
                } else {
                    destDataList = oneToOne(context, dataConverter);
                }
            }
            // Subscribers receive the result before it is stored in the context and before the end
            // event is posted.
            observeBus.post(destType, destDataList);
            context.data(destDataList);
            LifecycleEventBus.collector().postEndEvent(context);
        } catch (Exception e) {
            Plugin.get(Logger.class).e(TAG, e, "observe to target[%s] failed", destType.getSimpleName());
            observeBus.postException(destType, e);
        }
    }

    /**
     * help {@link #notifyTarget(DataRouterContext, Class, Class)} method to do one to many job
     *
     * @param context   the context
     * @param converter the converter
     *
     * @return the converted data list
     */
    private List<Object> oneToMany(DataRouterContext context, Converter<Object, List<Object>> converter) throws Exception {
        List<Object> dataList = context.last().data();
        List<Object> out = new ArrayList<>();
        for (Object srcData : dataList) {
            List<Object> dest = converter.convert(srcData, context);
            // A null result from the converter contributes nothing, and the loop goes on with the
            // next source item.
            dest = ObjectUtils.defaultIfNull(dest, ArrayList::new);
            out.addAll(dest);
            Streams.forEach(dest, dstData -> InjectorManager.getInstance().inject(context, srcData, dstData));
        }
        return out;
    }

    /**
     * help {@link #notifyTarget(DataRouterContext, Class, Class)} method to do one to one job
     *
     * @param context   the context
     * @param converter the converter
     *
     * @return the converted data list
     */
    private List<Object> oneToOne(DataRouterContext context, Converter<Object, Object> converter) throws Exception {
        List<Object> dataList = context.last().data();
        List<Object> out = new ArrayList<>();
        for (Object srcData : dataList) {
            // A null result is added to the output as it is, so the result list keeps one entry
            // per source item.
            Object dest = converter.convert(srcData, context);
            out.add(dest);
            InjectorManager.getInstance().inject(context, srcData, dest);
        }
        return out;
    }

    @Override
    public void onCreate(Object annotation, Object... params) {
        // The bus notifies subscribers on the same DataRouterExecutor that runs the conversions.
        observeBus = ReadWriteBus.<Class<?>>builder().name(TAG).notifierExecutor(Plugin.get(DataRouterExecutor.class)).build();
        executor = Plugin.get(DataRouterExecutor.class);
        // postEvent, subscribe and unsubscribe all use observeBus, so onCreate must run before any
        // of them.
        initObserveMap();
    }

    @Override
    public void onDestroy(Object annotation, Object... params) {
        // After this, postEvent finds no source types until onCreate builds the map again.
        observeBus.unsubscribeAll();
        observeMap.clear();
    }

    @Override
    public void onResume(Object annotation, Object... params) {
    }

    @Override
    public void onPause(Object annotation, Object... params) {
    }

    @Override
    public void onStart(Object annotation, Object... params) {

    }

    @Override
    public void onStop(Object annotation, Object... params) {

    }

    /**
     * <p>Post event.</p>
     *
     * @param context the context
     */
    public void postEvent(DataRouterContext context) {
        Class<?> sourceType = context.dataType();
        // The lookup uses the exact class of the data. A subtype of a registered source type is
        // not matched.
        if (!observeMap.containsKey(sourceType)) {
            return;
        }
        Map<Class<?>, Class<? extends Converter<?, ?>>> classClassMap = observeMap.get(sourceType);
        Map<Class<?>, DataRouterContext> contextMap = new HashMap<>();
        // All copies are made on the calling thread before any task is submitted, so each target
        // gets its own context.
        Streams.forEach(classClassMap, (k, v) -> contextMap.put(k, context.copy()));
        // Each target is converted in a separate task, so the order of results across targets is
        // not fixed.
        Streams.forEach(classClassMap, (k, v) -> executor.submit(() -> notifyTarget(contextMap.get(k), k, v)));
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent out) {
        return this;
    }

    /**
     * subscribe the collector's observe result
     *
     * @param target   the target class to be observed
     * @param subTag   the sub tag
     * @param consumer the consumer
     * @param error    the error consumer
     * @param <T>      the type parameter
     */
    public <T> void subscribe(Class<T> target, String subTag, Consumer<List<T>> consumer, Consumer<Exception> error) {
        // subTag identifies this subscription so that unsubscribe can remove it for the same
        // target.
        observeBus.subscribe(target, subTag, new Event<List<T>>() {
            @Override
            public void onEvent(List<T> result) {
                consumer.accept(result);
            }
            @Override
            public void onError(Exception e, Object... obj) {
                error.accept(e);
            }
        });
    }

    /**
     * <p>Un observe.</p>
     *
     * @param target the target
     * @param subTag the sub tag
     * @param <T>    the type parameter
     */
    public <T> void unsubscribe(Class<T> target, String subTag) {
        observeBus.unsubscribe(target, subTag);
    }
}
