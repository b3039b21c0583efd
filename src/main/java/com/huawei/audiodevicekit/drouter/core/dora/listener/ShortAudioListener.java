package com.huawei.audiodevicekit.drouter.core.dora.listener;

/**
 * Callback set on the Dora service for short audio messages. Nothing in this app calls a method on it yet.
 */
public interface ShortAudioListener {
}
