package com.huawei.audiodevicekit.datarouter.base.context;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaManager;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Copyable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One step of data in a data router context: the data class it is routed as, the type of its
 * values and the values
 *
 * @param <T> type of the values
 */
public final class DataRouterData<T> implements Copyable<DataRouterData<T>> {
    private final Class<?> dataRouterType;
    private final Class<T> dataType;
    private List<T> data = new ArrayList<>();

    private DataRouterData(Class<?> dataRouterType, Class<T> dataType) {
        this.dataRouterType = dataRouterType;
        this.dataType = dataType;
    }

    /**
     * Data routed as dataRouterType; the type of its values is the data type its meta names, else
     * dataRouterType itself
     */
    @SuppressWarnings("unchecked")
    public static <T> DataRouterData<T> of(Class<?> dataRouterType) {
        DataRouterMeta meta = MetaManager.getInstance().find(dataRouterType);
        Class<T> dataType = null;
        if (meta != null && meta.getClassMeta() != null && meta.getClassMeta().getDataType() != null) {
            dataType = meta.getClassMeta().getDataType().clazz();
        }
        return new DataRouterData<>(dataRouterType, dataType == null ? (Class<T>) dataRouterType : dataType);
    }

    public static <T> DataRouterData<T> of(Class<?> dataRouterType, Class<T> dataType) {
        return new DataRouterData<>(dataRouterType, dataType);
    }

    @SuppressWarnings("unchecked")
    public <R> Class<R> dataRouterType() {
        return (Class<R>) dataRouterType;
    }

    public Class<T> dataType() {
        return dataType;
    }

    public DataRouterMeta meta() {
        return MetaManager.getInstance().find(dataRouterType);
    }

    public List<T> data() {
        return data;
    }

    public void data(List<T> data) {
        this.data = data;
    }

    /**
     * The data is this one config value
     */
    public void config(T config) {
        this.data = Collections.singletonList(config);
    }

    /**
     * The data is this one event value, none when it is null
     */
    public void event(T event) {
        this.data = event == null ? new ArrayList<>() : Collections.singletonList(event);
    }

    @Override
    public DataRouterData<T> copy() {
        DataRouterData<T> copy = new DataRouterData<>(dataRouterType, dataType);
        copy.data = data == null ? null : new ArrayList<>(data);
        return copy;
    }
}
