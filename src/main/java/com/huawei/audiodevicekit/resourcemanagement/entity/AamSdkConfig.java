package com.huawei.audiodevicekit.resourcemanagement.entity;

/**
 * The AAM SDK config read from "AamSdkConfig.json" (bundled or downloaded); the newer version
 * wins. Whether it came from the app's own assets is set after reading, not taken from the JSON.
 */
public class AamSdkConfig {
    private int version;

    private transient boolean isLocal;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
