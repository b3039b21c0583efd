/*
 * Gives the preference file name and key under which a data class is stored, and the classes that
 * implement the data, its getter and its setter.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * A data class kept in shared preferences: the preference file name and key
 */
public final class SpMeta {
    /**
     * Name of the preference file; key picks the entry inside that file.
     */
    private String name;
    private String key;
    private Clazz implementer;
    private Clazz getterImplementer;
    private Clazz setterImplementer;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public Clazz getImplementer() {
        return implementer;
    }

    public Clazz getGetterImplementer() {
        return getterImplementer;
    }

    public Clazz getSetterImplementer() {
        return setterImplementer;
    }
}
