package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Spatial audio options of a product, from its config.
 */
public class ZendeDex {
    private int widgetType;

    private boolean spatialSoundEffects;

    private boolean supportZendeDex;

    public int getWidgetType() {
        return widgetType;
    }

    public boolean isSpatialSoundEffects() {
        return spatialSoundEffects;
    }

    public boolean isSupportZendeDex() {
        return supportZendeDex;
    }
}
