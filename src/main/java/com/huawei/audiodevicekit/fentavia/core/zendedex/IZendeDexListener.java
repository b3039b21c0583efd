package com.huawei.audiodevicekit.fentavia.core.zendedex;

/**
 * Listener handed to the spatial audio service for its notifications and for the answers of
 * zendeDexAsyncCall. Nothing in this app calls a method on it yet.
 */
public interface IZendeDexListener {
}
