/*
 * Pairs the type class of a collecting machine with the class that implements it, plus a flag for
 * whether the machine starts on its own.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * A machine that collects a data class over MBB
 */
public final class MbbMachineMeta {
    private boolean isAutoStart;
    private Clazz type;
    private Clazz implementer;

    public boolean isAutoStart() {
        return isAutoStart;
    }

    public Clazz getType() {
        return type;
    }

    public Clazz getImplementer() {
        return implementer;
    }
}
