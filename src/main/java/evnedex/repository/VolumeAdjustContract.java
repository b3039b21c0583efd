/*
 * Model contract for the volume-adjust switch: read it, set it, send raw adjust data, stop
 * notifications; state comes back through onSwitchStatus.
 */
package evnedex.repository;

import app.mvp.MvpModel;

public interface VolumeAdjustContract extends MvpModel {
    void getVolumeAdjustSwitch();

    void unregisterVolumeNotify();

    void setVolumeAdjustSwitch(boolean isOpen);

    void sendVolumeAdjustData(String hexString);

    interface VolumeAdjustListener {
        void onSwitchStatus(boolean isOpen, String frontValue, String behindValue);
    }
}
