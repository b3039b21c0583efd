/*
 * Groups the ways one data class is kept, each in its own meta, together with the lifecycle
 * handlers of its manager. The getters return the fields as they are, so any meta that was never
 * set comes back null.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.LifecycleMeta;

/**
 * How a data class is kept: database, preferences, cloud or headset configuration
 */
public final class ManagerMeta {
    private DatabaseMeta databaseMeta;
    private SpMeta spMeta;
    private CloudMeta cloudMeta;
    private ConfigCloudMeta configCloudMeta;
    /**
     * Unlike the list getters of LifecycleMeta, this getter gives no empty default, so callers
     * must handle null.
     */
    private LifecycleMeta lifecycleMeta;

    public DatabaseMeta getDatabaseMeta() {
        return databaseMeta;
    }

    public SpMeta getSpMeta() {
        return spMeta;
    }

    public CloudMeta getCloudMeta() {
        return cloudMeta;
    }

    public ConfigCloudMeta getConfigCloudMeta() {
        return configCloudMeta;
    }

    public LifecycleMeta getLifecycleMeta() {
        return lifecycleMeta;
    }
}
