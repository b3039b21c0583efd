/*
 * Model contract for pinch gesture settings: set the noise mode and pinch action, query info,
 * status and level, and register for status notifications. Each request reports through its own
 * pair of success and failure methods on PinchSettingsListener.
 */
package evnedex.repository;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;

public interface PinchSettingsContract extends MvpModel {
    void setPinchSettings(Byte commandType, boolean isAnc);

    void unregisterPinchNotify();

    void getPinchInfo();

    /**
     * In PinchSettingsRepository the boolean picks the slot: true puts the value in the first
     * slot, false puts it in the second.
     */
    void setPinchAction(Byte pinchAction, boolean hasListener);

    void getPinchStatus();

    void getPinchLevel();

    void registerNotifyListener();

    interface PinchSettingsListener {
        void onPinchFailed(int error);

        void onPinchSet(int noiseMode);

        void onInfoReceived(AncControlInfo result);

        void onInfoFailed(int error);

        void onStatusReceived(KeyFunctionTableC keyFunctionTableC);

        void onStatusFailed(int error);

        void onLevelReceived(int value);

        void onLevelFailed(int error);

        void onActionReceived(EarSideResult earSideResult);

        void onActionFailed(int error);
    }
}
