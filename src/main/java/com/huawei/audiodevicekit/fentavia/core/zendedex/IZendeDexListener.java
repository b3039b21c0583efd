package com.huawei.audiodevicekit.fentavia.core.zendedex;

import android.os.Bundle;

/**
 * Listener handed to the spatial audio service for its notifications and for the answers of
 * zendeDexAsyncCall.
 */
public interface IZendeDexListener {
    void onZendeDexEvent(String deviceName, byte command, Bundle data);
}
