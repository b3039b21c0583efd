/*
 * Requests the main status from the current device and forwards the parsed integer, or -1 on
 * failure, to the callback given at construction.
 */
package app.bluetooth.repository;

import app.bluetooth.control.MbbCommand;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.utils.LogUtils;
import guidance.mbb.GuidanceMbbProtocol;

public class BtMainStatusRepository implements BtMainStatus {
    private final BtMainStatusCallback callback;

    public BtMainStatusRepository(BtMainStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void getBtMainStatus() {
        // The callback is called once per request, straight from the listener, not posted to a
        // Handler.
        MbbCommand.getInstance().sendCommandInternal(getCurrentDeviceMac(), GuidanceMbbProtocol.getEnableCommand(), 1000, new IResultListener() {
            @Override
            public void onSuccess(byte[] data) {
                IntegerResult result = GuidanceMbbProtocol.parseSettingResponse(data);
                callback.onMainStatus(result.getResult());
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e("BtMainStatusRepository", "getBtMainStatus： %s",
                        String.valueOf(errorCode));
                // -1 marks failure, so callers must treat it apart from any status the device can
                // return; the error code itself is only logged.
                callback.onMainStatus(-1);
            }
        });
    }

}
