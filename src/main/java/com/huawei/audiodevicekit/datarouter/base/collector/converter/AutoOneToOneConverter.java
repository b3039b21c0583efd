package com.huawei.audiodevicekit.datarouter.base.collector.converter;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * Marker converter of an observed data class: the observer creates the target from the source
 */
public final class AutoOneToOneConverter {
    public static final Clazz TYPE = Clazz.of(AutoOneToOneConverter.class);

    private AutoOneToOneConverter() {
    }
}
