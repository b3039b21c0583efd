package com.huawei.audiodevicekit.brabevia.layer.data.entity;

import datasend.ReceiveDataEvent;

/**
 * Callback for notification data received from the device.
 */
public interface INotifyListener {

    /**
     * On Notify
     *
     * @param receiveDataEvent data receive from notify
     */
    void onNotify(ReceiveDataEvent receiveDataEvent);
}
