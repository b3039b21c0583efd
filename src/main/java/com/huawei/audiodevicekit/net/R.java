package com.huawei.audiodevicekit.net;

public final class R {

    private R() { }

}
