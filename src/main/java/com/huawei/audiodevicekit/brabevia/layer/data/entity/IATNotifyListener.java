package com.huawei.audiodevicekit.brabevia.layer.data.entity;

import datasend.ReceiveDataEvent;

/**
 * Callback for AT notifications received from the device.
 */
public interface IATNotifyListener {

    /**
     * On At notify.
     *
     * @param receiveDataEvent data receive from at notify
     */
    void onATNotify(ReceiveDataEvent receiveDataEvent);
}
