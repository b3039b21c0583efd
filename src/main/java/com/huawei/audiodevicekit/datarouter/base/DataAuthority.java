package com.huawei.audiodevicekit.datarouter.base;

/**
 * The apps whose content provider exports data router data; the authority of the provider is the
 * package name of the app
 */
public enum DataAuthority {
    AUDIO_APP("com.huawei.smartaudio");

    private final String packageName;

    DataAuthority(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
