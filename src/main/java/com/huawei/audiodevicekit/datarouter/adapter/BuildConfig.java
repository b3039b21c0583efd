package com.huawei.audiodevicekit.datarouter.adapter;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.huawei.audiodevicekit.datarouter.adapter";

    public static final String BUILD_TYPE = "release";

    public static final boolean IS_COMMERCIAL_VERSION = true;
}
