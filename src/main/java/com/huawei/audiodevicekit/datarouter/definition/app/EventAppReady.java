package com.huawei.audiodevicekit.datarouter.definition.app;

/**
 * Data router definition of the app namespace: the app information is ready
 */
public final class EventAppReady {
    private EventAppReady() {
    }
}
