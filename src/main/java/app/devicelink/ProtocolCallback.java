package app.devicelink;

import android.content.Context;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceName;

import nps.listener.NpsDataCallback;
import nps.listener.NpsListener;

/**
 * Hands over connection info, name info, context, and the data and event listeners together in one
 * callback.
 */
public interface ProtocolCallback {
    /**
     * On protocol ready.
     *
     * @param connectionInfo the connection info
     * @param nameInfo       the name info
     * @param context        the context
     * @param dataCallback   the data callback
     * @param eventListener  the event listener
     */
    void onProtocolReady(
        DeviceInfo2 connectionInfo,
        DeviceName nameInfo,
        Context context,
        NpsDataCallback dataCallback,
        NpsListener eventListener);
}
