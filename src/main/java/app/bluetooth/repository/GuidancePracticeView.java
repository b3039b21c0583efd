/*
 * Declares the guidance-practice model: listener registration by tag, a wear-switch set and query,
 * and a callback for side states, level, wear switch and equalizer status.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;

import app.mvp.MvpModel;

public interface GuidancePracticeView extends MvpModel {
    void startListening(String tag);

    void setWearSwitch(boolean isFromUsbPage);

    void queryWearSwitch();

    void stopListening(String tag);

    interface GuidancePracticeCallback {
        void onGuidanceState(boolean left,boolean right);

        void onGuidanceLevel(int level);

        /**
         * In GuidancePracticeRepository this is true when the parsed right volume is 0.
         */
        void onWearSwitchChanged(boolean level0);

        void onGuidanceStatus(EqualizerState equalizerState);
    }
}
