/*
 * Holds the phone's connected flag for NetworkInfo readers. A new instance reports not connected
 * until setConnected(true) is called.
 */
package com.huawei.audiodevicekit.datarouter.definition.mobile.bean;

import com.huawei.audiodevicekit.datarouter.base.manager.mobile.NetworkInfo;

/**
 * The phone's network state as it is kept
 */
public class NetworkInfoBean implements NetworkInfo {
    private boolean isConnected;

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }
}
