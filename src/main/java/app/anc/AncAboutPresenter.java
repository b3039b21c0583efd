/*
 * Bridges the noise view and a TigerSwitchPresenter model. hideTigerSwitch queries the switch
 * state and setTigerSwitch changes it, and each forwards to the model only while the view is
 * valid. The model reports back through onTigerSwitchResult, which enables or disables the view's
 * switch. showTigerName registers a connection listener keyed by mac and this class's simple name,
 * and setTigerName removes it by the same pair, so both calls need the same mac.
 */
package app.anc;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.anc.view.NoiseView;
import syvaro.widget.TigerSwitchPresenter;
import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.mvp.base.BaseMvpPresenter;

import syvaro.widget.TigerSwitchView;

/**
 * Presenter for the tiger switch. It queries and sets the switch through TigerSwitchPresenter and
 * tells the view when the device disconnects.
 */
public class AncAboutPresenter extends BaseMvpPresenter<NoiseView, TigerSwitchView> implements app.anc.view.TigerSwitchView,
        TigerSwitchView.TigerSwitchListener {

    @Override
    public TigerSwitchView createModel() {
        // Passes this presenter as the model's listener, so query and set results come back
        // through onTigerSwitchResult.
        return new TigerSwitchPresenter(this);
    }

    @Override
    public void onTigerSwitchResult(final boolean isEnable) {
        if (!isViewInvalid() && getView() != null) {
            getView().setSwitchEnabled(isEnable);
        }
    }

    @Override
    public void showTigerName(final String mac) {
        BluetoothDeviceManager.getInstance()
            .addConnectStateListener(mac, AncAboutPresenter.class.getSimpleName(), new BluetoothConnectStateListener(mac) {
                @Override
                public void onConnectStateChanged(final boolean isConnected) {
                    // Only a drop to disconnected refreshes the view. Reconnects are not reported.
                    if (!isConnected && !isViewInvalid()) {
                        LogUtils.d("AncAboutPresenter",  "registerStatesListener Connect false");
                        getView().refreshNoise();
                    }
                }

                @Override
                public void onAudioConnectionChanged(final boolean isA2dpConnectState) {

                }
            });
    }

    @Override
    public void setTigerName(final String mac) {
        BluetoothDeviceManager.getInstance().unregisterViewTag(mac, AncAboutPresenter.class.getSimpleName());
    }

    /**
     * 查询老虎开关状态
     */
    @Override
    public void hideTigerSwitch() {
        if (isViewInvalid()) {
            return;
        }
        getModel().queryTigerSwitch();
    }

    /**
     * 设置老虎开关状态
     */
    @Override
    public void setTigerSwitch(final boolean isChecked) {
        if (isViewInvalid()) {
            return;
        }
        getModel().setTigerSwitch(isChecked);
    }
}
