/*
 * Records whether hand-given values are enabled for a data class, and which classes implement its
 * data, event sending, event listening, config getting and config setting. Each class is read back
 * exactly as stored.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * Implementers of a data class whose values are given by hand
 */
public final class ManualMeta {
    /**
     * Stays false when nothing sets it, since that is the default of a boolean field.
     */
    private boolean enable;
    private Clazz dataImplementer;
    private Clazz eventSenderImplementer;
    private Clazz eventListenerImplementer;
    private Clazz configGetterImplementer;
    private Clazz configSetterImplementer;

    public boolean isEnable() {
        return enable;
    }

    public Clazz getDataImplementer() {
        return dataImplementer;
    }

    public Clazz getEventSenderImplementer() {
        return eventSenderImplementer;
    }

    public Clazz getEventListenerImplementer() {
        return eventListenerImplementer;
    }

    public Clazz getConfigGetterImplementer() {
        return configGetterImplementer;
    }

    public Clazz getConfigSetterImplementer() {
        return configSetterImplementer;
    }
}
