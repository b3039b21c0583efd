package com.huawei.audiodevicekit.datarouter.base.manager.mobile;

/**
 * What the data router knows of the phone; a plugin
 */
public interface MobileInfoAdapter {
    NetworkInfo networkInfo();

    String uniqueId();
}
