package com.huawei.audiodevicekit.brabevia.layer.bluetooth;

/**
 * BLE side of the Bluetooth layer.
 */
public interface BleManager {
    /**
     * Called for each advertising device that a BLE scan finds for a listener.
     */
    interface BleCallback extends BleDiscoveryHelper.ScanResultListener {
    }
}
