package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * Gesture guide of a product: whether it has one and where it is.
 */
public class GestureGuide {
    private String gestureGuideUrl;

    private boolean supportGesterGuide;

    public String getGestureGuideUrl() {
        return gestureGuideUrl;
    }

    public boolean isSupportGesterGuide() {
        return supportGesterGuide;
    }
}
