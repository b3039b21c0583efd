package com.huawei.audiodevicekit.drouter.core.dora.listener;

/**
 * Callback set on the Dora service for the device id that Dora uses. Nothing in this app calls a method on it yet.
 */
public interface DoraGetDeviceIdListener {
}
