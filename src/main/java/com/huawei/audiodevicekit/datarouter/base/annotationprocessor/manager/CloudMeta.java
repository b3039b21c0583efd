package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * A data class fetched from the cloud through an api class
 */
public final class CloudMeta {
    private String name;
    private Clazz api;
    private Clazz implementer;

    /**
     * Name of the api method that uploads the data
     */
    public String getName() {
        return name;
    }

    public Clazz getApi() {
        return api;
    }

    public Clazz getImplementer() {
        return implementer;
    }
}
