/*
 * Drives the legacy ANC screen. Every ANC query or set goes through an OldAncRepository model
 * built with this presenter as its callback. Results return through anonymous listeners that
 * forward to the view only while it is still valid. showSceneName stores the mac and registers a
 * Bluetooth state listener that asks the view to re-sync on an A2DP, HFP or ACL disconnect, and
 * resetAnc removes that listener. deviceMac is shared state set only by showSceneName, so it must
 * run before setAncLevel and resetAnc.
 */
package app.anc;

import android.bluetooth.BluetoothProfile;

import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISyvaRoStateChangeListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISetSyvaRoStateResultListener;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.anc.view.AncPresenterView;
import app.anc.view.AncSettingsView;
import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.mvp.base.BaseMvpPresenter;

import syvaro.widget.OldAncContract;
import syvaro.widget.OldAncRepository;


public class AncPresenter extends BaseMvpPresenter<AncPresenterView, OldAncContract> implements AncSettingsView,
    OldAncContract.OldAncCallback {
    /**
     * Used both as the log tag and as the listener registration tag, so showSceneName and resetAnc
     * pair up through it.
     */
    private static final String TAG = "a";

    /**
     * 设备MAC地址
     */
    private String deviceMac;

    /**
     * 设备状态监听
     */
    private final BluetoothDeviceManager connectionManager = BluetoothDeviceManager.getInstance();

    /**
     * 监听HFP/A2DP/ACL 连接状态
     */
    private BluetoothStateListener connectionListener = new BluetoothStateListener() {
        @Override
        public void onDeviceA2DPChanged(int connectionState) {
            // All three link handlers behave the same way. Only STATE_DISCONNECTED triggers
            // notifyStateChanged, and connecting or intermediate states are ignored.
            if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtils.i(TAG, "onDeviceA2DPChanged => STATE_DISCONNECTED");
                if (isViewInvalid()) {
                    return;
                }
                getView().notifyStateChanged();
            }
        }

        @Override
        public void onDeviceHFPChanged(int connectionState) {
            if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtils.i(TAG, "onDeviceHFPChanged => STATE_DISCONNECTED");
                if (isViewInvalid()) {
                    return;
                }
                getView().notifyStateChanged();
            }
        }

        @Override
        public void onDeviceACLChanged(int connectionState) {
            if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtils.d(TAG, " = acl disconnected");
                if (isViewInvalid()) {
                    return;
                }
                getView().notifyStateChanged();
            }
        }

        @Override
        public void onDeviceDataChannelChanged(int sppState) {

        }

        @Override
        public void onBondStateChanged(String mac, int newState) {

        }
    };

    @Override
    public void showSceneName(final String deviceMac) {
        // Remembered for resetAnc and setAncLevel. Until this runs, deviceMac is null.
        this.deviceMac = deviceMac;
        connectionManager.addConnectStateListener(deviceMac, TAG, connectionListener);
    }

    /**
     * Only unregisters the "ActiveNoiseCancel" notify listener added by registerNotifyListener.
     * Both calls must use the same key string.
     */
    @Override
    public void startAncDetect() {
        // unregister notify listener
        getModel().unregisterSyvaRoNotifyListener("ActiveNoiseCancel");

    }

    /**
     * One-shot read of the current ANC state. Failures are only logged and the view is not told.
     */
    @Override
    public void stopAncDetect() {
        // get AnC
        getModel().getOldANCState(new ISyvaRoStateChangeListener() {
            @Override
            public void onGetANCFailed(int errorCode) {
                LogUtils.i(TAG, "getANCFailed errorCode = %s", errorCode);
            }

            @Override
            public void onANCStateChange(int state) {
                LogUtils.i(TAG, "getANCSuccess state = %s", state);
                if (isViewInvalid()) {
                    return;
                }
                // This path and the state path in registerNotifyListener hop to the main thread
                // with runOnMainThread. The level and result paths use ThreadUtils.post instead.
                ThreadUtils.runOnMainThread(() -> {
                    dispatchNoiseLevel(state);
                });
            }

            private void dispatchNoiseLevel(final int state) {
                getView().setNoiseLevel(state);
            }
        });
    }

    @Override
    public void resetAnc() {
        // Removes the listener added in showSceneName, matched by the stored mac and TAG.
        connectionManager.unregisterViewTag(deviceMac, TAG);
    }

    @Override
    public void registerNotifyListener() {
        // Long-lived subscription under "ActiveNoiseCancel". State changes go to setNoiseLevel and
        // level changes go to setAncMode. It stays active until startAncDetect unregisters it.
        getModel().registerSyvaRoNotifyListener("ActiveNoiseCancel", new ISyvaRoStateChangeListener() {
            @Override
            public void onANCStateChange(int state) {
                LogUtils.i(TAG, "getANCSuccess state = %s", state);
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.runOnMainThread(() -> {
                    dispatchNoiseLevel(state);
                });
            }

            @Override
            public void onANCLevelChange(int level) {
                LogUtils.i(TAG, "getANCLevelSuccess level = %s", level);
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.post(() -> {
                    dispatchAncMode(level);
                });
            }

            @Override
            public void onGetANCFailed(int errorCode) {
                LogUtils.i(TAG, "getANCFailed errorCode = %s", errorCode);
            }

            private void dispatchNoiseLevel(final int state) {
                getView().setNoiseLevel(state);
            }

            private void dispatchAncMode(final int level) {
                getView().setAncMode(level);
            }
        });
    }

    @Override
    public void refreshAncStatus() {
        // One-shot level read. Only onANCLevelChange is overridden, so any other callback does
        // nothing here.
        getModel().getOldANCLevel(new ISyvaRoStateChangeListener() {
            @Override
            public void onANCLevelChange(final int level) {
                LogUtils.i(TAG, "getANCLevelSuccess level = %s", level);
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.post(() -> {
                    dispatchLevel(level);
                });
            }

            private void dispatchLevel(final int level) {
                getView().setAncMode(level);
            }
        });
    }

    @Override
    public void setAncLevel(final int level) {
        // Uses the stored deviceMac. The raw result code is forwarded unchanged to onSetANCResult.
        getModel().setOldANCState(deviceMac, level, new ISetSyvaRoStateResultListener() {
            @Override
            public void onSetOldANCResult(final int result) {
                LogUtils.i(TAG, "onSetANCResult result = %s", result);
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.post(() -> {
                    notifyAncResult(result);
                });
            }

            private void notifyAncResult(final int result) {
                getView().onSetANCResult(result);
            }
        });
    }

    @Override
    public void setAwarenessLevel(final int level) {
        // No mac is passed, and the result is only logged. The view never learns whether the
        // awareness change succeeded.
        getModel().setOldANCLevel(level, new ISetSyvaRoStateResultListener() {
            @Override
            public void onSetOldANCResult(final int result) {
                LogUtils.i(TAG, "onSetOldANCResult result = %s", result);
            }
        });
    }

    @Override
    public OldAncContract createModel() {
        // Passes this presenter as the OldAncCallback for the repository.
        return new OldAncRepository(this);
    }
}
