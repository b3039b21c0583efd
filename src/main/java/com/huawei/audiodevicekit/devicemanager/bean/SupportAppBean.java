package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * An app that supports a whitelisted product, from the given version code on.
 */
public class SupportAppBean {
    private String app;

    private long versionCode;

    public String getApp() {
        return app;
    }

    public long getVersionCode() {
        return versionCode;
    }
}
