/*
 * Relays silent-flag calls to the shared SilentFlagSyncHelper and forwards switch results to the
 * callback given at construction. Registration and unregistration use the same fixed tag, so
 * unregisterSilentFlagListener removes the listener registered here.
 */
package app.ota.presenter;

import com.huawei.audiodevicekit.fentavia.core.ota.listener.SilentFlagSwitchChangeListenerAdapter;

import app.ota.SilentFlagSyncHelper;

public class SilentFlagPresenter implements SilentFlagContract {
    private SilentFlagCallback callback;

    public SilentFlagPresenter(SilentFlagCallback callback) {
        this.callback = callback;
    }

    @Override
    public void registerSilentFlagListener(String mac) {
        // Only read results are forwarded from this listener; other events fall to the adapter's
        // defaults.
        SilentFlagSyncHelper.getInstance().registerSilentFlagSyncChangeListener(mac,
                "OtaSettingRepository", new SilentFlagSwitchChangeListenerAdapter() {
                    @Override
                    public void onGetSilentFlagSwitchResult(boolean isOpen) {
                        callback.onGetSilentFlagSwitchResult(isOpen);
                    }
                });
    }

    @Override
    public void getSilentFlag(String mac) {
        // The returned state is reported right after the call, and the listener may also report,
        // so one request can reach onGetSilentFlagSwitchResult twice.
        boolean result = SilentFlagSyncHelper.getInstance().getSwitchStateByMac(mac,
                new SilentFlagSwitchChangeListenerAdapter() {
                    @Override
                    public void onGetSilentFlagSwitchResult(boolean isOpen) {
                        super.onGetSilentFlagSwitchResult(isOpen);
                        callback.onGetSilentFlagSwitchResult(isOpen);
                    }
                });
        callback.onGetSilentFlagSwitchResult(result);
    }

    @Override
    public void setSilentFlag(String mac, boolean isOpen) {
        SilentFlagSyncHelper.getInstance().setSwitchStateByMac(mac, isOpen,
                new SilentFlagSwitchChangeListenerAdapter() {
                    @Override
                    public void onSetSilentFlagSwitchResult(boolean isOpen) {
                        super.onSetSilentFlagSwitchResult(isOpen);
                        // Forwards the boolean the helper passes as the set result.
                        callback.onSetSilentFlagSwitchResult(isOpen);
                    }
                });
    }

    @Override
    public void unregisterSilentFlagListener() {
        SilentFlagSyncHelper.getInstance().unregisterSilentFlagSwitchChangeListener("OtaSettingRepository");
    }
}
