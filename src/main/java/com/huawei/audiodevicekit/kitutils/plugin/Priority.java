package com.huawei.audiodevicekit.kitutils.plugin;

/**
 * Orders implementations: a lower value sorts first.
 */
public interface Priority {
    /**
     * The priority; 0 unless an implementation says otherwise.
     */
    default int priority() {
        return 0;
    }
}
