/*
 * Declares registering, reading, writing and unregistering a per-MAC silent-flag switch, with
 * results returned through SilentFlagCallback.
 */
package app.ota.presenter;

import app.mvp.MvpModel;

public interface SilentFlagContract extends MvpModel {
    void registerSilentFlagListener(String mac);

    void getSilentFlag(String mac);

    void setSilentFlag(String mac, boolean isOpen);

    void unregisterSilentFlagListener();

    interface SilentFlagCallback {
        void onGetSilentFlagSwitchResult(boolean isOpen);

        void onSetSilentFlagSwitchResult(boolean isSuccess);
    }
}
