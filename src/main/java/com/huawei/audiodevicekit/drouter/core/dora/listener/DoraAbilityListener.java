package com.huawei.audiodevicekit.drouter.core.dora.listener;

/**
 * Callback set on the Dora service for the Dora ability of a device. Nothing in this app calls a method on it yet.
 */
public interface DoraAbilityListener {
}
