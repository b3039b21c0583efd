/*
 * Presents one device's nearby screen. It builds a CallaLiaRepository model with itself as the
 * callback, forwards view requests to that model, and posts the model's results to the view on the
 * UI thread. Separately, it adds a Bluetooth state listener for the device address read at
 * construction, and that listener asks the view to refresh when ACL, A2DP or HFP events arrive.
 */
package app.nearby.presenter;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.callalia.CallaLiaContract;
import app.callalia.CallaLiaRepository;
import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.mvp.base.BaseMvpPresenter;
import app.ui.callback.LoadingView2;
import app.ui.callback.ResourceView2;

public class NearbyDevicePresenter extends BaseMvpPresenter<LoadingView2, CallaLiaContract>
        implements ResourceView2, CallaLiaContract.CallaLiaCallback {
    /**
     * Also passed as the tag to addConnectStateListener and unregisterViewTag.
     */
    private static final String TAG = "d";

    /**
     * current BT device mac.
     */
    private final String currentDeviceMac;

    /**
     * device connect state listener.
     */
    private final BluetoothStateListener connectStateListener = new BluetoothStateListener() {

        // Data channel and bond changes are ignored by this listener.
        @Override
        public void onDeviceDataChannelChanged(int state) {

        }

        // Each profile callback refreshes the view only on state 0, and only while isViewInvalid() is
        // false. The same guard gates every view update in this presenter.
        @Override
        public void onDeviceACLChanged(int deviceAclState) {
            if (deviceAclState == 0) {
                LogUtils.i(TAG, " = acl disconnected");
                if (!isViewInvalid()) {
                    getView().refresh();
                }
            }
        }

        @Override
        public void onBondStateChanged(String address, int bondStatus) {

        }

        @Override
        public void onDeviceA2DPChanged(int deviceA2dpState) {
            if (deviceA2dpState == 0) {
                LogUtils.i(TAG, "a2dp disconnect");
                if (!isViewInvalid()) {
                    getView().refresh();
                }
            }
        }

        @Override
        public void onDeviceHFPChanged(int deviceHfpState) {
            if (deviceHfpState == 0) {
                LogUtils.i(TAG, "hfp disconnect");
                if (!isViewInvalid()) {
                    getView().refresh();
                }
            }
        }
    };

    public NearbyDevicePresenter() {
        // Read once here, so the add in onCancel and the removal in hideLoading use the same
        // address even if the current device changes later.
        currentDeviceMac = getCurrentDeviceMac();
    }

    @Override
    public CallaLiaContract createModel() {
        return new CallaLiaRepository(this);
    }

    /**
     * Registers the connection listener under TAG. hideLoading unregisters the view tag, which
     * removes it again.
     */
    @Override
    public void onCancel() {
        LogUtils.i(TAG, "registerBTConnectStateLister curMac = %s", BluetoothUtils.convertMac(currentDeviceMac));
        BluetoothDeviceManager.getInstance().addConnectStateListener(currentDeviceMac, TAG, connectStateListener);
    }

    @Override
    public void hideLoading() {
        LogUtils.i(TAG, "registerBTConnectStateLister curMac = %s", BluetoothUtils.convertMac(currentDeviceMac));
        BluetoothDeviceManager.getInstance().unregisterViewTag(currentDeviceMac, TAG);
    }

    @Override
    public void showMessage(String data) {
        // Passes the view's string straight to the model with no check on its content.
        getModel().refreshCallaLiaState(data);
    }

    @Override
    public void notifyResult(String address, boolean state) {
        // Forwards the address and requested state to the model unchanged.
        getModel().setCallaLia(address, state);
    }

    /**
     * Left empty, so reports of this kind reach no view.
     */
    @Override
    public void onCallaLiaStateReported(String address, boolean enabled) {

    }

    /**
     * View updates are posted to the UI thread through ThreadUtils. onCallaLiaSet reports the
     * set result, onCallaLiaNewSet the checked state, and onCallaLiaNewStateReported the
     * support.
     */
    @Override
    public void onCallaLiaSet(String address, boolean enabled) {
        LogUtils.i(TAG, "onSetCallaLiaStateResult = %s", enabled);
        // The view check runs on the calling thread before posting; the posted lambda only calls
        // the helper.
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> {
                notifySetCallaLiaState(enabled);
            });
        }
    }

    @Override
    public void onCallaLiaNewSet(String address, boolean enabled) {
        LogUtils.i(TAG, "onGetCallaLiaStateResult = %s", enabled);
        // Same pattern as onCallaLiaSet, but the result drives the switch's checked state.
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> {
                notifyGetCallaLiaState(enabled);
            });
        }
    }

    /**
     * Called only from the posted lambda, so it runs on the UI thread.
     */
    private void notifyGetCallaLiaState(boolean enabled) {
        getView().setSwitchChecked(enabled);
    }

    /**
     * Also UI-thread only; passes the result of a set request to the view.
     */
    private void notifySetCallaLiaState(boolean enabled) {
        getView().onSetCallaLiaStateResult(enabled);
    }

    @Override
    public void onCallaLiaNewStateReported(String address, boolean enabled) {
        LogUtils.i(TAG, "onSupportCallaLia = %s", enabled);
        // Same guard and posting as the two callbacks above.
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> {
                notifyCallaLiaSupport(enabled);
            });
        }
    }

    /**
     * UI-thread helper telling the view whether CallaLia is supported.
     */
    private void notifyCallaLiaSupport(boolean enabled) {
        getView().onSupportCallaLia(enabled);
    }
}
