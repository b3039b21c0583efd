/*
 * Presenter that links a StatusView to a FendaRoPresenter model and to Bluetooth link events. View
 * requests go to the model: setStatusText sets a state for an address, and showError queries it.
 * The model reports back through the FendaRoCallback methods, which post the reported boolean to a
 * view setter on the UI thread. onDisconnected registers mDeviceListener for the current device
 * MAC, and onConnected unregisters that MAC and tag. While the listener is registered, any ACL,
 * HFP or A2DP disconnect asks the view to start its task.
 */
package app.quaravan;

import android.bluetooth.BluetoothProfile;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.mvp.base.BaseMvpPresenter;
import app.fendaro.FendaRoContract;
import app.fendaro.FendaRoPresenter;
import app.status.StatusPresenter;
import app.status.StatusView;
import com.huawei.audiodevicekit.utils.ThreadUtils;

public class QuaraVanPresenter extends BaseMvpPresenter<StatusView, FendaRoContract>
    implements StatusPresenter, FendaRoContract.FendaRoCallback {
    /**
     * Serves as both the log tag and the registration key given to the device manager, so
     * onConnected and onDisconnected must keep using this same value.
     */
    private static final String TAG = "d";

    /**
     * Shared manager instance, fetched once in the constructor and used to add and remove the
     * listener for a MAC and tag pair.
     */
    private final BluetoothDeviceManager mBrabeVia;

    /**
     * Acts only on STATE_DISCONNECTED from the ACL, HFP and A2DP profiles; bond-state and
     * data-channel changes are ignored.
     */
    private BluetoothStateListener mDeviceListener = new BluetoothStateListener() {
        @Override
        public void onBondStateChanged(String address, int bondState) {
        }

        @Override
        public void onDeviceACLChanged(int aclState) {
            if (aclState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtils.i(TAG, " = acl disconnected");
                // startTask runs only while isViewInvalid() is false; a presenter whose view is gone skips it.
                if (!isViewInvalid()) {
                    getView().startTask();
                }
            }
        }

        @Override
        public void onDeviceHFPChanged(int hfpState) {
            if (hfpState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtils.i(TAG, "hfp disconnect");
                if (!isViewInvalid()) {
                    getView().startTask();
                }
            }
        }

        @Override
        public void onDeviceA2DPChanged(int a2dpState) {
            if (a2dpState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtils.i(TAG, "a2dp disconnect");
                if (!isViewInvalid()) {
                    getView().startTask();
                }
            }
        }

        @Override
        public void onDeviceDataChannelChanged(int state) {
        }
    };

    public QuaraVanPresenter() {
        mBrabeVia = BluetoothDeviceManager.getInstance();
    }

    @Override
    public void setStatusText(String address, boolean enable) {
        // Passes the address and flag straight to the model made by createModel; no view change
        // happens here.
        getModel().setFendaRo(address, enable);
    }

    @Override
    public FendaRoContract createModel() {
        // Passes this presenter, which implements FendaRoCallback, to the model it
        // creates.
        return new FendaRoPresenter(this);
    }

    @Override
    public void showError(String address) {
        // Only asks the model to query the state for this address; the view is not touched
        // directly.
        getModel().queryFendaRo(address);
    }

    @Override
    public void onConnected() {
        String curMac = getCurrentDeviceMac();
        String tag = TAG;
        LogUtils.i(tag, "registerBTConnectStateLister curMac = %s", BluetoothUtils.convertMac(curMac));
        // Removes the registration under the same MAC and TAG pair that onDisconnected adds.
        mBrabeVia.unregisterViewTag(curMac, tag);
    }

    @Override
    public void onDisconnected() {
        String curMac = getCurrentDeviceMac();
        String tag = TAG;
        LogUtils.i(tag, "registerBTConnectStateLister curMac = %s", BluetoothUtils.convertMac(curMac));
        // Registers mDeviceListener under TAG for the current device MAC.
        mBrabeVia.addConnectStateListener(curMac, tag, mDeviceListener);
    }

    @Override
    public void onStateUnavailable(String address, boolean state) {
        LogUtils.i(TAG, "onGetQuaraVanStateResult = %s", state);
        // View updates are posted through runOnUiThread and dropped when isViewInvalid() is true.
        if (!isViewInvalid()) {
            // The boolean is captured by the lambda and applied later on the UI thread via
            // setVibrate.
            ThreadUtils.runOnUiThread(() -> applyQuaraVan(state));
        }
    }

    @Override
    public void onStateSet(String address, boolean state) {
        LogUtils.i(TAG, "onSetSmartGreetingStateResult = %s", state);
        if (!isViewInvalid()) {
            // Same posting pattern as above, ending in the view's setLocked.
            ThreadUtils.runOnUiThread(() -> applySmartGreeting(state));
        }
    }

    @Override
    public void onStateLoaded(String address, boolean state) {
        LogUtils.i(TAG, "onSupportQuaraVan = %s", state);
        if (!isViewInvalid()) {
            // Same posting pattern, ending in the view's setMuted.
            ThreadUtils.runOnUiThread(() -> applySupportQuaraVan(state));
        }
    }

    /**
     * Each apply helper calls one view setter and is reached only through runOnUiThread from a
     * callback above.
     */
    private void applySupportQuaraVan(boolean state) {
        getView().setMuted(state);
    }

    private void applyQuaraVan(boolean state) {
        getView().setVibrate(state);
    }

    private void applySmartGreeting(boolean state) {
        getView().setLocked(state);
    }
}
