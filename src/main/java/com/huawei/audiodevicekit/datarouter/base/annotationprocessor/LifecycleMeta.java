/*
 * Holds three lists of handler classes for a data class, one per phase: start, processing and end.
 * Each getter hands back an empty list in place of a null field.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler classes to run when a data class starts, is processing and ends
 */
public final class LifecycleMeta {
    private List<Clazz> onStart = new ArrayList<>();
    private List<Clazz> onProcessing = new ArrayList<>();
    private List<Clazz> onEnd = new ArrayList<>();

    public List<Clazz> getOnStart() {
        // When the field is null, a new list is returned on each call, so anything added to it is
        // not kept.
        return onStart == null ? new ArrayList<>() : onStart;
    }

    public List<Clazz> getOnProcessing() {
        return onProcessing == null ? new ArrayList<>() : onProcessing;
    }

    public List<Clazz> getOnEnd() {
        return onEnd == null ? new ArrayList<>() : onEnd;
    }
}
