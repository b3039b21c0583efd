/*
 * Tracks one data-routing pass for an optional device MAC as a chain of DataRouterData steps:
 * current is the step being handled and previous keeps the earlier steps in order. next pushes
 * current onto previous and installs a new step, while the config, event and data accessors read
 * or write the current step's data list. copy builds a new context from ObjectUtils.copy of the
 * history and of the current step.
 */
package com.huawei.audiodevicekit.datarouter.base.context;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.LifecycleMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Copyable;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DataRouterContext implements Copyable<DataRouterContext> {

    private String mac;

    private DataRouterData<?> current;

    /**
     * Oldest step first; last() reads its final element.
     */
    private final List<DataRouterData<?>> previous;

    private DataRouterContext() {
        previous = new ArrayList<>();
    }

    public static DataRouterContext create(DataRouterData<?> current) {
        return create(null, current);
    }

    /**
     * Goes through next, so a null first step fails at once with NullPointerException.
     */
    public static DataRouterContext create(String mac, DataRouterData<?> current) {
        DataRouterContext context = new DataRouterContext();
        context.mac = mac;
        return context.next(current);
    }

    @Nullable
    public LifecycleMeta collectorLifecycle() {
        return MetaMatcher.COLLECTOR_LIFECYCLE.get(current.meta());
    }

    @Nullable
    public <T> T config() {
        // config and event both read element 0 of the current step's data, so the two getters
        // return the same object; they return null when ObjectUtils.isEmpty reports that list
        // empty.
        if (ObjectUtils.isEmpty(current.data())) {
            return null;
        }
        return (T) current.data().get(0);
    }

    /**
     * The raw cast lets a typed config be passed to a DataRouterData<?>; a null config throws
     * NullPointerException.
     */
    public <T> void config(T config) {
        ((DataRouterData) current).config(Objects.requireNonNull(config));
    }

    public <T> DataRouterData<T> current() {
        return (DataRouterData<T>) current;
    }

    @Nullable
    public <T> List<T> data() {
        return (List<T>) current.data();
    }

    public <R> Class<R> dataRouterType() {
        return current.dataRouterType();
    }

    public <T> Class<T> dataType() {
        return (Class<T>) current.dataType();
    }

    @Nullable
    public <T> T event() {
        if (ObjectUtils.isEmpty(current.data())) {
            return null;
        }
        return (T) current.data().get(0);
    }

    public <T> void event(T event) {
        ((DataRouterData) current).event(event);
    }

    /**
     * For example, after create(a) and then next(b), last() is a and current() is b; right after
     * create alone it is null.
     */
    public <T> DataRouterData<T> last() {
        return previous.isEmpty() ? null : (DataRouterData<T>) previous.get(previous.size() - 1);
    }

    @Nullable
    public String mac() {
        return mac;
    }

    @Nullable
    public LifecycleMeta managerLifecycle() {
        return MetaMatcher.MANAGER_LIFECYCLE.get(current.meta());
    }

    public DataRouterMeta meta() {
        return current.meta();
    }

    /**
     * Only a non-null current is pushed, so the first call, made from create, leaves previous
     * empty; returns this so calls can be chained.
     */
    public <T> DataRouterContext next(DataRouterData<T> next) {
        if (current != null) {
            previous.add(current);
        }
        current = Objects.requireNonNull(next);
        return this;
    }

    public <T> void data(List<T> data) {
        current.data((List) Objects.requireNonNull(data));
    }

    @Override
    public DataRouterContext copy() {
        return new DataRouterContext(this);
    }

    /**
     * mac is shared as is, while previous and current each go through ObjectUtils.copy.
     */
    private DataRouterContext(DataRouterContext context) {
        previous = ObjectUtils.copy(context.previous);
        mac = context.mac;
        current = ObjectUtils.copy(context.current);
    }
}
