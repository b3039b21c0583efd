package com.huawei.audiodevicekit.uikit.interfaces;

/**
 * A view that shows whether the device is connected.
 */
public interface Connectable {
    /**
     * Shows the connection state.
     *
     * @param isConnected true when the device is connected
     */
    void setConnectState(boolean isConnected);
}
