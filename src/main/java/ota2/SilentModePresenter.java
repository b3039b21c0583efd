package ota2;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.mvp.base.BaseMvpPresenter;
import app.ota.presenter.SilentFlagContract;
import app.ota.presenter.SilentFlagPresenter;
import device.view.DeviceProgressView;
import device.view.OtaSettingView;

/**
 * Presenter of the OTA settings page (OtaSettingActivity): reads and sets the headset's silent
 * (automatic) upgrade switch and hands the results to the page.
 */
public class SilentModePresenter extends BaseMvpPresenter<OtaSettingView, SilentFlagContract>
        implements DeviceProgressView, SilentFlagContract.SilentFlagCallback {
    private static final String TAG = "SilentModePresenter";

    private boolean isSilentFlagOpen;

    @Override
    public SilentFlagContract createModel() {
        return new SilentFlagPresenter(this);
    }

    /**
     * Starts listening for switch changes of the headset.
     *
     * @param mac Bluetooth MAC address of the headset
     */
    @Override
    public void showTip(String mac) {
        SilentFlagContract model = getModel();
        if (model != null && mac != null) {
            model.registerSilentFlagListener(mac);
        }
    }

    /**
     * Stops listening for switch changes.
     */
    @Override
    public void showProgress() {
        SilentFlagContract model = getModel();
        if (model != null) {
            model.unregisterSilentFlagListener();
        }
    }

    /**
     * Reads the switch of the headset.
     *
     * @param mac Bluetooth MAC address of the headset
     */
    @Override
    public void showNickname(String mac) {
        SilentFlagContract model = getModel();
        if (model != null) {
            model.getSilentFlag(mac);
        }
    }

    /**
     * The switch state that the page shows.
     */
    @Override
    public void setSpatialEnabled(boolean checked) {
        isSilentFlagOpen = checked;
        LogUtils.i(TAG, "silent flag shown = %s", isSilentFlagOpen);
    }

    /**
     * Sets the switch of the headset.
     *
     * @param mac Bluetooth MAC address of the headset
     * @param isOpen true to upgrade automatically
     */
    @Override
    public void showNameState(String mac, boolean isOpen) {
        SilentFlagContract model = getModel();
        if (model != null) {
            model.setSilentFlag(mac, isOpen);
        }
    }

    @Override
    public void onGetSilentFlagSwitchResult(boolean isOpen) {
        OtaSettingView view = getView();
        if (view != null) {
            view.onGetSilentFlagSwitchResult(isOpen);
        }
    }

    @Override
    public void onSetSilentFlagSwitchResult(boolean isSuccess) {
        OtaSettingView view = getView();
        if (view != null) {
            view.onSetSilentFlagSwitchResult(isSuccess);
        }
    }
}
