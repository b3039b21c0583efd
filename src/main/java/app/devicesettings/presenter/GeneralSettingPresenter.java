/*
 * Presenter that ties VolumeView to a GeneralSettingPresenterImpl model for general connection
 * settings. handleSettingsBundle must run first: only when the bundle flag "isSupportSettings" is
 * true does it register the model listeners and start profile checks, and detachView unregisters
 * them before detaching. Model callbacks return while the view is invalid; profile support results
 * update the view on the calling thread, while adapter, profile state and share callbacks post to
 * the UI thread. refreshGeneralSettings works only after support was enabled.
 */
package app.devicesettings.presenter;

import android.os.Bundle;

import app.mvp.base.BaseView;

import app.device2.GeneralSettingsMode;
import app.valdaria.VolumeView;
import app.devicesettings2.GeneralSettingPresenterImpl;
import app.mvp.base.BaseMvpPresenter;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.utils.LogUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * general setting presenter
 *
 */
public class GeneralSettingPresenter extends BaseMvpPresenter<VolumeView, app.devicesettings2.GeneralSettingPresenter>
    implements BaseView, app.devicesettings2.GeneralSettingPresenter.GeneralSettingCallback {
    /**
     * Stays false until handleSettingsBundle sees the flag set; refreshGeneralSettings checks it.
     */
    private boolean supportsSettings;

    public int getDeviceCount() {
        // Returns the model's share state code as is.
        return getModel().getShareStateCode();
    }

    public void handleSettingsBundle(Bundle bundle) {
        if (isViewInvalid()) {
            return;
        }
        // A null bundle or a missing key both give false.
        supportsSettings = bundle != null && bundle.getBoolean("isSupportSettings");
        if (supportsSettings) {
            getModel().registerListeners();
            // The card first follows the adapter state at this moment; onAdapterStateChanged
            // updates it later.
            getView().setCardVisible(BluetoothManager.getInstance().isBluetoothEnabled());
            getModel().checkProfileSupport();
        } else {
            getView().setCardVisible(false);
        }
    }

    @Override
    public void onA2dpSupport(boolean isEnabled) {
        if (isViewInvalid()) {
            return;
        }
        // Set on the calling thread, not posted to the UI thread.
        getView().setA2dpVisible(isEnabled);
    }

    @Override
    public void onHfpSupport(boolean isEnabled) {
        if (isViewInvalid()) {
            return;
        }
        getView().setHfpVisible(isEnabled);
    }

    @Override
    public void onAdapterStateChanged(boolean isEnabled) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyBoolState(isEnabled));
    }

    @Override
    public void onA2dpChanged(int state) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyIntState(state));
    }

    @Override
    public void onHfpChanged(int state) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyModeState(state));
    }

    @Override
    public void detachView(VolumeView view) {
        // Model listeners are removed before the base class detaches the view.
        getModel().unregisterListeners();
        super.detachView(view);
    }

    @Override
    public void onShareStatusChanged(GeneralSettingsMode data) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> applyDeviceInfo(data));
    }

    @Override
    public app.devicesettings2.GeneralSettingPresenter createModel() {
        return new GeneralSettingPresenterImpl(this);
    }

    public void setA2dpConnectState(boolean b) {
        getModel().setA2dpConnectState(b);
    }

    public void setHfpConnectState(boolean b) {
        getModel().setHfpConnectState(b);
    }

    public void updateShareState(int status) {
        getModel().updateShareState(status);
    }

    public void refreshGeneralSettings() {
        // Without prior support, or with an invalid view, only a warning is logged and no query is
        // sent.
        if (!supportsSettings || isViewInvalid()) {
            LogUtils.w("ICurrentDeviceRoute", "general settings are not supported");
            return;
        }
        getModel().queryProfileStates();
        getModel().checkShareState();
        LogUtils.i("ICurrentDeviceRoute", "refreshGeneralSettingsData executed");
    }

    private void applyDeviceInfo(GeneralSettingsMode data) {
        getView().showStatus(data);
    }

    private void applyIntState(int isEnabled) {
        getView().showA2dpConnectState(isEnabled);
    }

    private void applyBoolState(boolean isEnabled) {
        getView().setCardVisible(isEnabled);
    }

    private void applyModeState(int isEnabled) {
        getView().showHfpConnectState(isEnabled);
    }
}
