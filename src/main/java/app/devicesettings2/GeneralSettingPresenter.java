/*
 * Contract for a presenter that reads and writes a device's sharing mode and HFP/A2DP permissions.
 * It also registers and unregisters state listeners and reports results through the nested
 * GeneralSettingCallback.
 */
package app.devicesettings2;

import app.device2.GeneralSettingsMode;
import app.mvp.MvpModel;

public interface GeneralSettingPresenter extends MvpModel {
    void checkShareState();

    void checkProfileSupport();

    void registerListeners();

    void unregisterListeners();

    void setA2dpConnectState(boolean isConnected);

    void setHfpConnectState(boolean isConnected);

    /**
     * Takes a GeneralSettingsMode code, the same kind of int that getShareStateCode returns.
     */
    void updateShareState(int shareState);

    void queryProfileStates();

    int getShareStateCode();

    interface GeneralSettingCallback {
        void onShareStatusChanged(GeneralSettingsMode status);

        void onA2dpSupport(boolean isSupport);

        void onHfpSupport(boolean isSupport);

        void onA2dpChanged(int a2dp);

        void onHfpChanged(int hfp);

        void onAdapterStateChanged(boolean isOff);
    }
}
