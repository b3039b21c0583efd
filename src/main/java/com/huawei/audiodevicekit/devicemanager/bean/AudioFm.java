package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * FM ability of a product, from its config.
 */
public class AudioFm {
    private boolean supportFm;

    public boolean isSupportFm() {
        return supportFm;
    }
}
