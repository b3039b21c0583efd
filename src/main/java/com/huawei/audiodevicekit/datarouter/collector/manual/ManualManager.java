/*
 * Manages manually fed data sources. Callers push data lists, single events, exceptions and
 * configs. Subscribers, identified by data type plus a string key, receive them through a
 * read-write bus whose notifications run on the DataRouterExecutor. notifyData, notifyEvent and
 * setConfig each bracket their work with collector start and end lifecycle events around a shared
 * context. The bus exists only between onCreate and onDestroy, so notify, subscribe and
 * unsubscribe need onCreate to have run first.
 */
package com.huawei.audiodevicekit.datarouter.collector.manual;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterData;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEventBus;
import com.huawei.audiodevicekit.kitutils.bus.Bus;
import com.huawei.audiodevicekit.kitutils.bus.Event;
import com.huawei.audiodevicekit.kitutils.bus.ReadWriteBus;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 自定义数据源管理类
 */
@AutoSpi(Plugin.class)
public final class ManualManager implements MetaProcessor, DataRouterComponent,
    Plugin<DataRouterComponent> {
    /**
     * Keyed by the data type passed to setConfig. ConcurrentHashMap rejects null keys and values,
     * so a null config makes put throw NullPointerException.
     */
    private final Map<Class<?>, Object> configStore = new ConcurrentHashMap<>();

    /**
     * Null until onCreate builds it and null again after onDestroy.
     */
    private Bus<Class<?>> customDataBus;

    public static ManualManager getInstance() {
        // Resolves the DataRouterComponent plugin of this class. provide returns this, so callers
        // get the registered instance.
        return Plugin.get(DataRouterComponent.class, ManualManager.class);
    }

    private void initBus() {
        customDataBus = ReadWriteBus.<Class<?>>builder()
            .name(ManualManager.class.getSimpleName())
            .notifierExecutor(Plugin.get(DataRouterExecutor.class))
            .build();
    }

    /**
     * 获取经 {@link #setConfig} 保存的配置类
     *
     * @param configType 数据类型
     * @return 配置类
     */
    @SuppressWarnings("unchecked")
    public <T, R> R getConfig(Class<T> configType) {
        // The key must be the dataType given to setConfig, not the config's class. The cast to R
        // is unchecked, so a wrong R fails at the caller's assignment.
        return (R) configStore.get(configType);
    }

    /**
     * 发送数据并处理结果
     *
     * @param dataType 数据类型
     * @param dataBody 数据类
     * @param dataBody1 数据列表
     */
    public <T, R> void notifyData(Class<T> dataType, Class<R> dataBody, List<R> dataBody1) {
        // The context is created before the start event. The payload is attached only after the
        // bus post, so start listeners see no data and end listeners do.
        DataRouterContext dataRouterContext = DataRouterContext
            .create(DataRouterData.of(dataType, dataBody));
        LifecycleEventBus.collector().postStartEvent(dataRouterContext);
        // Delivery runs through the bus's notifier executor, so subscribers may receive the list
        // after the end event.
        customDataBus.post(dataType, dataBody1);
        dataRouterContext.data(dataBody1);
        LifecycleEventBus.collector().postEndEvent(dataRouterContext);
    }

    /**
     * 发送事件并处理结果
     *
     * @param dataType 数据类型
     * @param eventBody 数据类
     * @param eventBody1 事件
     */
    public <T, R> void notifyEvent(Class<T> dataType, Class<R> eventBody, R eventBody1) {
        DataRouterContext dataRouterContext = DataRouterContext
            .create(DataRouterData.of(dataType, eventBody));
        LifecycleEventBus.collector().postStartEvent(dataRouterContext);
        customDataBus.post(dataType, eventBody1);
        dataRouterContext.event(eventBody1);
        LifecycleEventBus.collector().postEndEvent(dataRouterContext);
    }

    /**
     * 发送数据并处理异常结果
     *
     * @param dataType 数据类型
     * @param exception 异常
     */
    public <T> void notifyException(Class<T> dataType, Exception exception) {
        // Reaches only subscribers' onError for this type and posts no lifecycle events.
        customDataBus.postException(dataType, exception);
    }

    @Override
    public void onCreate(Object dataRouter, Object... args) {
        // Every other bus method depends on this having run.
        initBus();
    }

    @Override
    public void onStart(Object dataRouter, Object... args) {

    }

    @Override
    public void onResume(Object dataRouter, Object... args) {

    }

    @Override
    public void onPause(Object dataRouter, Object... args) {

    }

    @Override
    public void onStop(Object dataRouter, Object... args) {

    }

    @Override
    public void onDestroy(Object dataRouter, Object... args){
        // Subscriptions are dropped before the reference is cleared. Later bus calls throw
        // NullPointerException until onCreate runs again.
        customDataBus.unsubscribeAll();
        customDataBus = null;
    }

    /**
     * 保存配置类到内存，可以使用 {@link #getConfig} 获取配置类
     *
     * @param dataType   数据类型
     * @param configType 配置类的类型
     * @param config     配置类
     */
    public <T, R> void setConfig(Class<T> dataType, Class<R> configType, R config) {
        DataRouterContext dataRouterContext = DataRouterContext
            .create(DataRouterData.of(dataType, configType));
        LifecycleEventBus.collector().postStartEvent(dataRouterContext);
        // Stored before context.config, so end listeners can already read it through getConfig.
        configStore.put(dataType, config);
        dataRouterContext.config(config);
        LifecycleEventBus.collector().postEndEvent(dataRouterContext);
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent old) {
        // Returning this keeps getInstance pointing at this object.
        return this;
    }

    /**
     * 订阅处理结果，添加观察者
     *
     * @param key      用于区分订阅者
     * @param dataType 数据类型
     * @param onNext   处理成功回调
     * @param onError  处理失败回调
     */
    public <T, R> void subscribeData(Class<T> dataType, String key,
                                     Consumer<List<R>> onNext, Consumer<Exception> onError) {
        // The key tells apart subscribers for the same dataType and is the handle unsubscribe
        // uses.
        customDataBus.subscribe(dataType, key, new Event<List<R>>() {
            @Override
            public void onEvent(List<R> data) {
                // Data and event subscribers share one bus keyed only by dataType, so the payload
                // type depends on which notify method posted it.
                onNext.accept(data);
            }

            @Override
            public void onError(Exception e, Object... args) {
                onError.accept(e);
            }
        });
    }

    /**
     * 订阅事件处理结果，添加观察者
     *
     * @param key      用于区分订阅者
     * @param dataType 数据类型
     * @param onNext   处理成功回调
     * @param onError  处理失败回调
     */
    public <T, R> void subscribeEvent(Class<T> dataType, String key,
                                     Consumer<R> onNext, Consumer<Exception> onError) {
        // Same wrapping as subscribeData, but for single events posted by notifyEvent.
        customDataBus.subscribe(dataType, key, new Event<R>() {
            @Override
            public void onEvent(R data) {
                onNext.accept(data);
            }

            @Override
            public void onError(Exception e, Object... args) {
                onError.accept(e);
            }
        });
    }

    /**
     * 取消订阅处理结果
     *
     * @param dataType 数据类型
     * @param key      用于区分订阅者
     */
    public <T> void unsubscribe(Class<T> dataType, String key) {
        // Takes the same dataType and key pair that was used to subscribe.
        customDataBus.unsubscribe(dataType, key);
    }
}
