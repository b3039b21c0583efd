package com.huawei.audiodevicekit.datarouter.base.collector.converter;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * Marker converter of an MBB protocol: the converter is chosen from the protocol's data type
 */
public final class MbbAutoConverter {
    public static final Clazz TYPE = Clazz.of(MbbAutoConverter.class);

    private MbbAutoConverter() {
    }
}
