package com.huawei.audiodevicekit.datarouter.manager;

public final class R { // NOSONAR
    private R() {}
}
