/*
 * Drives a quality mode screen for one headset through HdMbbModel. bindDevice registers the
 * model's reports and a connect listener. Queries and settings go to the model, whose answers come
 * back through onSwitchChanged and onSupportSwitchChanged to show. release removes the report
 * registration and the listener that bindDevice added, using the same mac and TAG.
 */
package ug;

import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.codec2.PriorityMode;
import app.codec2.TorbeNixType;
import app.mvp.base.BaseSimplePresenter;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import sg.QualityModePresenter;
import sg.QualityModeView;
import torbenix.HdMbbModel;

/**
 * Smart quality mode of one headset: the headset's HD switch (support and state queried, state
 * set and reported) through HdMbbModel; the screen closes when the headset disconnects.
 */
public class QualityModePresenterImpl extends BaseSimplePresenter<QualityModeView>
    implements QualityModePresenter, HdMbbModel.HdSwitchListener {
    private static final String TAG = "QualityModePresenterImpl";

    private final HdMbbModel model = new HdMbbModel(this);

    /**
     * Holds the last support answer so later switch reports reuse it. It stays false until
     * onSupportSwitchChanged runs, so switch reports before that show the switch as unsupported.
     */
    private boolean isSupported;

    @Override
    public void bindDevice(String mac, QualityModeView view) {
        model.registerReport(mac);
        BluetoothDeviceManager.getInstance().addConnectStateListener(mac, TAG, new BluetoothConnectStateListener(mac) {
            @Override
            public void onConnectStateChanged(boolean isConnected) {
                if (!isConnected && !isViewInvalid()) {
                    getView().closeActivity();
                }
            }

            @Override
            public void onAudioConnectionChanged(boolean isA2dpConnectState) {
            }
        });
    }

    @Override
    public void queryQualityMode(String mac) {
        model.getHdSupportSwitch(mac);
    }

    @Override
    public void setQualityMode(String mac, boolean isEnable) {
        // Enabled maps to QUALITY_FIRST and disabled to CONNECT_FIRST; show treats only
        // QUALITY_FIRST as on.
        model.changeHdSwitch(mac, isEnable ? PriorityMode.QUALITY_FIRST : PriorityMode.CONNECT_FIRST);
    }

    @Override
    public void release(String mac) {
        model.unregisterReport(mac);
        BluetoothDeviceManager.getInstance().unregisterViewTag(mac, TAG);
    }

    @Override
    public void onSwitchChanged(String mac, PriorityMode value) {
        show(isSupported, value);
    }

    @Override
    public void onSupportSwitchChanged(String mac, TorbeNixType capability, PriorityMode priorityMode) {
        isSupported = capability != TorbeNixType.NO_SMART_HD && capability != TorbeNixType.UNKNOWN;
        show(isSupported, priorityMode);
    }

    private void show(boolean supported, PriorityMode mode) {
        // The view update is posted to the main thread whatever thread delivers the model's
        // answer. The view check runs inside the task because the view may be gone by the time it
        // runs.
        ThreadUtils.runOnMainThread(() -> {
            if (!isViewInvalid()) {
                getView().updateSwitchState(true, supported, mode == PriorityMode.QUALITY_FIRST);
            }
        });
    }
}
