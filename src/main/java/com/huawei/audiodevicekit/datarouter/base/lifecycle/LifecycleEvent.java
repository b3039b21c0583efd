/*
 * Defines a DataRouter lifecycle listener that turns the bus's generic variadic callbacks into
 * typed callbacks that take a DataRouterContext. Implementers provide onEvent(context) and may
 * override matcher(). By default, matchers() is built from that single matcher. The variadic
 * onEvent and onError take the first argument as the context and forward it.
 */
package com.huawei.audiodevicekit.datarouter.base.lifecycle;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.kitutils.bus.ArgsEvent;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * DataRouter 生命周期事件监听
 */
public interface LifecycleEvent extends ArgsEvent {
    /**
     * 本监听的元数据匹配器
     *
     * @return 元数据匹配器
     */
    default MetaMatcher<DataRouterMeta, ?> matcher() {
        // A null matcher makes matchers() return an empty list.
        return null;
    }

    /**
     * 本监听的元数据匹配器列表
     *
     * @return 元数据匹配器列表
     */
    default List<MetaMatcher<DataRouterMeta, ?>> matchers() {
        // Consults only matcher(): null gives an empty list and one matcher gives a one-element
        // list. Overriding matchers() directly bypasses this.
        MetaMatcher<DataRouterMeta, ?> matcher = matcher();
        if (matcher == null) {
            return Collections.emptyList();
        }

        return Collections.singletonList(matcher);
    }

    /**
     * 事件通知
     *
     * @param context DataRouter 上下文
     */
    void onEvent(DataRouterContext context);

    /**
     * {@inheritDoc}
     */
    @Override
    default void onEvent(Object... args) {
        // The first argument must be a DataRouterContext. If the lookup yields null,
        // requireNonNull throws NullPointerException. If it holds another type, the cast throws
        // ClassCastException.
        onEvent(Objects.requireNonNull((DataRouterContext) ObjectUtils.getInArray(args, 0)));
    }

    /**
     * 事件通知出错
     *
     * @param e       引发错误的异常
     * @param context DataRouter 上下文
     */
    default void onError(Exception e, DataRouterContext context) {
        // Uses the runtime class, so the log tag is "DataRouter_" plus the implementing class's
        // simple name. The message names the context's data type.
        String clsName = LifecycleEvent.this.getClass().getSimpleName();
        Plugin.get(Logger.class).e("DataRouter_" + clsName, e, ObjectUtils.format(
            "[%s] handle datarouter lifecycle event failed",
            context.dataType().getSimpleName()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    default void onError(Exception e, Object... args) {
        // Unpacks the context the same way as the variadic onEvent before delegating to the typed
        // onError.
        onError(e, Objects.requireNonNull((DataRouterContext) ObjectUtils.getInArray(args, 0)));
    }

}
