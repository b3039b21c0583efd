/*
 * Declares the model for a gesture-support query and a status query, with a callback for wearing
 * steps, parsed status and error codes.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;

import app.mvp.MvpModel;
import wearing.WearingStep;

public interface MineDexView extends MvpModel {
    /**
     * In MineDexRepository the outcome goes to MineDexManager, not to the
     * callback.
     */
    void queryGestureSupport();

    /**
     * The flag selects how the reply is converted. In MineDexRepository, true forces the left
     * value to 1 and takes the right value from a USB status parse.
     */
    void solvoRiaStatusQuery(boolean isFromUsbPage);

    interface MineDexCallback {
        void onGestureStatus(WearingStep step);

        void onSolvoRiaResult(ChannelSettingsA channelSettings);

        void onSolvoRiaError(int errorCode);
    }
}
