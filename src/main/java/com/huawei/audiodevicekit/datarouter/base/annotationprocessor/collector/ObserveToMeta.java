package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * A data class that is filled from another (the source) through a converter
 */
public final class ObserveToMeta {
    private Clazz source;
    private Clazz converter;
    private Clazz implementer;

    public Clazz getSource() {
        return source;
    }

    public Clazz getConverter() {
        return converter;
    }

    public Clazz getImplementer() {
        return implementer;
    }
}
