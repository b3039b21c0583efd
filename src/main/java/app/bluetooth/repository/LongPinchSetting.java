package app.bluetooth.repository;

import app.mvp.MvpModel;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;

/**
 * Model for the long-pinch gesture. Both sides are set in one call, or queried.
 */
public interface LongPinchSetting extends MvpModel {
    void setLongPinchFunc(int leftParam, int rightParam);

    void queryLongPinchFunc();

    /**
     * Receives pinch status, set results and error codes.
     */
    interface LongPinchCallback {
        void onPinchStatus(ChannelSettingsB settings);

        void onPinchResult(EarSideResult result);

        void onPinchError(int errorCode);

    }
}
