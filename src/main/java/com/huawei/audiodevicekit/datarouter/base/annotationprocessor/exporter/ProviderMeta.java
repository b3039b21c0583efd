/*
 * Names the content provider that serves exported data and the class that implements it, both read
 * back unchanged.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.exporter;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * The content provider that serves exported data
 */
public final class ProviderMeta {
    private String name;
    private Clazz implementer;

    public String getName() {
        return name;
    }

    public Clazz getImplementer() {
        return implementer;
    }
}
