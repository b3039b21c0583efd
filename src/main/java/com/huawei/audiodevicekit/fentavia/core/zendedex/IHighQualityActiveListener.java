package com.huawei.audiodevicekit.fentavia.core.zendedex;

/**
 * Listener registered with the spatial audio service for high quality activation. Nothing in this
 * app calls a method on it yet.
 */
public interface IHighQualityActiveListener {
}
