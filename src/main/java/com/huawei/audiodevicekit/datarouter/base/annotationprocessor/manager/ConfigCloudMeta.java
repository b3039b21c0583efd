package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * A data class read from the headset configuration kept in the cloud
 */
public final class ConfigCloudMeta {
    private Clazz implementer;

    public Clazz getImplementer() {
        return implementer;
    }
}
