/*
 * Drives a nearby-device connect dialog through Bundles whose DEVICE_EVENT_ID selects the event.
 * restoreState looks up the EqContract service, installs handleDeviceEvent as the
 * NearbyEventManager callback and dispatches the starting bundle. handleDeviceEvent routes
 * battery, connect success or failure, disappearance, reconnect, detail and close events, moving
 * view work onto the UI thread and skipping it while isViewInvalid() is true. saveState sends
 * event 3 and arms a 40-second timeout that becomes event 111 if the dialog is still CONNECTING,
 * and both connect outcomes cancel it. The NearbyDialogState singleton gates each step, and
 * onViewDetached undoes the handler, device-listener and event-callback registrations.
 */
package nearby.connect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.audioappnearby.bean.DeviceBatteryInfo;
import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Arrays;

import app.bluetooth.control.BluetoothDeviceManager;
import app.cynono.contract.EqContract;
import app.mvp.base.BaseMvpPresenter;
import app.ui2.ConnectView;
import app.ui2.DeviceDetailView;
import model.ConnectModel;
import model.ConnectModelImpl;
import nearby.DeviceBatteryCache;
import nearby.NearbyDialogState;
import nearby.NearbyEventManager;
import router.FentaViaHelper;
import com.huawei.audiodevicekit.utils.ThreadUtils;

public class NearbyConnectPresenter extends BaseMvpPresenter<DeviceDetailView, ConnectModel>
        implements ConnectView, ConnectModel.Callback {

    /**
     * Main-looper handler used only for the connect timeout; onViewDetached clears everything
     * posted to it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays empty until registerDeviceState stores a MAC that passes BluetoothUtils.checkMac;
     * refreshView and onViewDetached both rely on it.
     */
    private String deviceAddress = "";

    /**
     * Null until restoreState fetches the service; showLoading, finishView and onDownloadFinished
     * do nothing while it is null.
     */
    private EqContract EqContract;

    /**
     * Connect timeout in milliseconds
     */
    private static final int CONNECT_TIME_OUT = 40 * 1000;

    /**
     * Holds the latest timeout posted by saveState; cancelTimeout removes that instance but leaves
     * the field set.
     */
    private Runnable timeoutTask;

    private void openDeviceDetail(Bundle bundle) {
        getView().restoreInstanceState(bundle);
    }

    private void updateBattery(DeviceBatteryInfo batteryInfo) {
        if (isViewInvalid()) {
            return;
        }

        showBattery(batteryInfo);
    }

    /**
     * Handles event 103. It is also ignored during a download, and the dismissal itself is posted
     * to the UI thread.
     */
    private void dismissDialog() {
        LogUtils.i("AudioNearby", "EVENT_ID_DEVICE_DISAPPEAR, currentStep: %s",
                NearbyDialogState.getInstance().getState());

        if (NearbyDialogState.getInstance().isDownloadState()) {
            return;
        }
        // 如果当前处于正在连接的状态，不处理
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.CONNECTING) {
            return;
        }

        if (isViewInvalid()) {
            return;
        }

        ThreadUtils.runOnUiThread(this::dismissDialogView);
    }

    private void dismissDialogView() {
        getView().dismissDialog();
    }

    private void closeDialog() {
        getView().dismissDialog();
    }

    /**
     * Runs 400 ms after a successful download and only hides the progress indicator, through
     * showStateHint.
     */
    private void showPrompt() {
        if (isViewInvalid()) {
            return;
        }

        ThreadUtils.runOnUiThread(this::showStateHint);
    }

    /**
     * Reads the field into a local before the null check, then resets EqContract and passes
     * success to the view's loading state. Only on success does it schedule showPrompt on
     * NearbyDialogState's handler 400 ms later.
     */
    private void onDownloadFinished(boolean success) {
        EqContract EqContract = this.EqContract;
        if (EqContract == null) {
            return;
        }

        EqContract.reset();

        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> setDownloadVisible(success));
        }

        if (success) {
            NearbyDialogState.getInstance()
                    .getMainHandler()
                    .postDelayed(this::showPrompt, 400L);
        }
    }

    /**
     * Every callback returns at once unless NearbyDialogState is DOWNLOADING, so results that
     * arrive after the dialog moves on are dropped. onEqMessage counts as a failed download, and
     * progress updates show totalCount as their value.
     */
    private final EqContract.EqResultCallback mEqResultCallback =
            new EqContract.EqResultCallback() {
                @Override
                public void onEqResult(String modelId, boolean success) {
                    if (NearbyDialogState.getInstance().getState()
                            != NearbyDialogState.DialogState.DOWNLOADING) {
                        return;
                    }

                    onDownloadFinished(success);
                }

                @Override
                public void onEqSaveProgress(int count, int totalCount) {
                    if (NearbyDialogState.getInstance().getState()
                            != NearbyDialogState.DialogState.DOWNLOADING) {
                        return;
                    }

                    if (!isViewInvalid()) {
                        ThreadUtils.runOnUiThread(() -> showProgress(totalCount));
                    }
                }

                @Override
                public void onEqMessage(String message) {
                    if (NearbyDialogState.getInstance().getState()
                            != NearbyDialogState.DialogState.DOWNLOADING) {
                        return;
                    }

                    onDownloadFinished(false);
                }

                private void showProgress(int progress) {
                    getView().showProgress(progress);
                }
            };

    /**
     * Needs both EqContract and a nearby bean. It resets EqContract and saves the bean's id and
     * sub-model id with the fixed logo file name, then refreshes the view if it is still valid.
     */
    @Override
    public void showLoading() {
        NearbyBean nearbyBean = NearbyDialogState.getInstance().getNearbyBean();
        EqContract EqContract = this.EqContract;
        if (EqContract == null || nearbyBean == null) {
            return;
        }

        EqContract.reset();
        EqContract.saveCynoNo(
                nearbyBean.getId(),
                nearbyBean.getSubModelId(),
                "iv_device_logo.png");
        if (!isViewInvalid()) {
            getView().refreshUi();
        }
    }

    /**
     * Starts the EQ mode download for the current nearby bean. fetchEqModes reports through
     * mEqResultCallback, and fetchEqModesAsync is issued right after it with no callback.
     */
    @Override
    public void finishView() {
        NearbyBean nearbyBean = NearbyDialogState.getInstance().getNearbyBean();
        if (EqContract == null || nearbyBean == null) {
            return;
        }
        // Skipped when isViewInvalid() is true or the view is hidden.
        if (isViewInvalid() || !getView().isVisible()) {
            return;
        }

        EqContract.reset();
        EqContract.fetchEqModes(
                nearbyBean.getId(),
                nearbyBean.getSubModelId(),
                "iv_device_logo.png",
                mEqResultCallback);
        EqContract.fetchEqModesAsync(
                nearbyBean.getId(),
                nearbyBean.getSubModelId(),
                "iv_device_logo.png",
                null);
    }

    /**
     * Runs before the base class detaches. It drops pending timeouts, the device listener
     * registered under deviceAddress with the AudioNearby tag, and the event callback, so no later
     * event reaches this presenter through them.
     */
    @Override
    public void onViewDetached(DeviceDetailView view) {
        mainHandler.removeCallbacksAndMessages(null);
        BluetoothDeviceManager.getInstance()
                .removeDeviceListener(deviceAddress, "AudioNearby");
        NearbyEventManager.getInstance().clearCallback();
        super.onViewDetached(view);
    }

    /**
     * Runs on the UI thread for event 104. It shows the device info, takes the battery from
     * DeviceBatteryCache when the bundle carries a valid MAC, and registers the disconnect
     * listener again.
     */
    private void handleDeviceConnected(Bundle bundle) {
        if (isViewInvalid()) {
            return;
        }

        getView().showDeviceInfo(bundle);

        String deviceAddress = bundle.getString("DEVICE_ADDRESS");
        if (BluetoothUtils.checkMac(deviceAddress)) {
            DeviceBatteryInfo iDeviceBatteryInfo = new DeviceBatteryInfo(DeviceBatteryCache.getInstance().getBattery(deviceAddress));
            LogUtils.i("AudioNearby", "iDeviceBatteryInfo=%s", iDeviceBatteryInfo);
            showBattery(iDeviceBatteryInfo);
        }

        registerDeviceState(bundle);
    }

    private void handleReconnect(Bundle bundle) {
        LogUtils.i("AudioNearby", "reconnect success");
        ThreadUtils.runOnUiThread(() -> handleDeviceConnected(bundle));
    }

    /**
     * 注册设备状态变化通知
     *
     * @param bundle 携带设备地址的设备
     */
    private void registerDeviceState(Bundle bundle) {
        String deviceAddress = bundle.getString("DEVICE_ADDRESS");
        if (BluetoothUtils.checkMac(deviceAddress)) {
            this.deviceAddress = deviceAddress;
            // The listener captures this same bundle, so a later disconnect reuses it. The address
            // and "AudioNearby" tag pair matches the one removed in onViewDetached.
            BluetoothDeviceManager.getInstance()
                    .addDeviceListener(
                            this.deviceAddress,
                            "AudioNearby",
                            state -> notifyDisconnected(bundle, state));
        }
    }

    /**
     * Any state other than CONNECTED counts as a disconnect. It overwrites DEVICE_EVENT_ID in the
     * captured bundle with 103 before dispatching it, which handleDeviceEvent maps to
     * dismissDialog.
     */
    private static void notifyDisconnected(Bundle bundle, DeviceState state) {
        if (state == DeviceState.CONNECTED) {
            return;
        }

        // 103: device disappeared
        bundle.putInt("DEVICE_EVENT_ID", 103);
        NearbyEventManager.getInstance().dispatchEvent(bundle);
    }

    /**
     * Event 98. A bundle without BATTERY_INFO is ignored. The info is built and logged before the
     * view check and shown on the UI thread.
     */
    private void handleBatteryEvent(Bundle bundle) {
        LogUtils.i("AudioNearby", "EVENT_DEVICE_BATTERY");
        int[] battery = bundle.getIntArray("BATTERY_INFO");
        if (battery == null) {
            return;
        }

        DeviceBatteryInfo iDeviceBatteryInfo = new DeviceBatteryInfo(battery);
        LogUtils.i("AudioNearby", "iDeviceBatteryInfo=%s", iDeviceBatteryInfo);

        if (isViewInvalid()) {
            return;
        }

        ThreadUtils.runOnUiThread(() -> showBattery(iDeviceBatteryInfo));
    }

    private void handleConnectSuccess(Bundle bundle) {
        ThreadUtils.runOnUiThread(() -> onConnectSucceeded(bundle));
    }

    /**
     * Event 111 comes either from the device side or from onConnectTimeout. The FAIL check turns
     * repeats into no-ops. The first one sets FAIL, cancels the timeout and, 400 ms later, shows
     * the status through postConnectFinish.
     */
    private void handleConnectFail(Bundle bundle) {
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.FAIL) {
            return;
        }

        LogUtils.i("AudioNearby", "connect fail");
        NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.FAIL);

        cancelTimeout();

        NearbyDialogState.getInstance()
                .getMainHandler()
                .postDelayed(() -> postConnectFinish(bundle), 400L);
    }

    private void handleDeviceEvent(Bundle bundle) {
        // A bundle without DEVICE_EVENT_ID reads as 0 and falls through to default.
        int eventId = bundle.getInt("DEVICE_EVENT_ID", 0);
        LogUtils.i("AudioNearby", "eventHandle, eventId:%s", eventId);

        switch (eventId) {
            case 98:
                handleBatteryEvent(bundle);
                break;
            case 110:
                handleConnectSuccess(bundle);
                break;
            case 111:
                handleConnectFail(bundle);
                break;
            case 103:
                dismissDialog();
                break;
            case 104:
                handleReconnect(bundle);
                break;
            // Events 102 and 105 check view validity before posting; return here has the same
            // effect as break.
            case 102:
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.runOnUiThread(() -> openDeviceDetail(bundle));
                break;
            case 105:
                if (isViewInvalid()) {
                    return;
                }
                ThreadUtils.runOnUiThread(this::closeDialog);
                break;
            default:
                break;
        }
    }

    private void postConnectFinish(Bundle bundle) {
        if (isViewInvalid()) {
            return;
        }

        ThreadUtils.runOnUiThread(() -> onPostConnect(bundle));
    }

    private void showStateHint() {
        getView().hideProgress();
    }

    private void setDownloadVisible(boolean success) {
        getView().setLoading(success);
    }

    private void onPostConnect(Bundle bundle) {
        getView().showStatus(bundle);
    }

    private void showBattery(DeviceBatteryInfo info) {
        getView().showBatteryInfo(info);
    }

    /**
     * Event 110, run on the UI thread. It saves the bundle in the view, shows the battery only
     * when BATTERY_INFO is present, and then registers the disconnect listener.
     */
    private void onConnectSucceeded(Bundle bundle) {
        // Cancelled before the isViewInvalid check, so the timeout is cleared even when the view update
        // is skipped.
        cancelTimeout();

        if (isViewInvalid()) {
            return;
        }

        getView().saveInstanceState(bundle);

        int[] battery = bundle.getIntArray("BATTERY_INFO");
        LogUtils.i("AudioNearby", "connectSuccess=%s", Arrays.toString(battery));

        if (battery != null) {
            DeviceBatteryInfo iDeviceBatteryInfo = new DeviceBatteryInfo(battery);
            LogUtils.i("AudioNearby", "iDeviceBatteryInfo=%s", iDeviceBatteryInfo);

            showBattery(iDeviceBatteryInfo);
        }

        registerDeviceState(bundle);
    }

    /**
     * Fires CONNECT_TIME_OUT ms after saveState and acts only while the state is still CONNECTING.
     * It rewrites the bundle as event 111, so the timeout takes the same dispatch path as a
     * reported failure.
     */
    private static void onConnectTimeout(Bundle bundle) {
        if (NearbyDialogState.getInstance().getState()
                != NearbyDialogState.DialogState.CONNECTING) {
            return;
        }

        LogUtils.i("AudioNearby", "connect 40000ms timeout");
        // 111: connect failed
        bundle.putInt("DEVICE_EVENT_ID", 111);
        NearbyEventManager.getInstance().dispatchEvent(bundle);
    }

    @Override
    public ConnectModel createModel() {
        return new ConnectModelImpl(this);
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Setting the callback before dispatching lets handleDeviceEvent handle the starting
        // bundle.
        EqContract = FentaViaHelper.getService(EqContract.class,
                "/resourcemanagement/service/AppResourceApi");

        NearbyEventManager.getInstance().setCallback(this::handleDeviceEvent);
        NearbyEventManager.getInstance().dispatchEvent(bundle);
    }

    /**
     * With a package name, the bundle goes out in an explicit intent that uses the bean's settings
     * action, and FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an Activity.
     * With no package name but an action, the action is sent as event 5 under
     * GO_TO_PACKAGE_ACTION. With neither, nothing happens.
     */
    @Override
    public void updateDevice(Bundle bundle) {
        NearbyBean nearbyBean = NearbyDialogState.getInstance().getNearbyBean();
        if (nearbyBean == null) {
            return;
        }

        if (!TextUtils.isEmpty(nearbyBean.getPackageName())) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setAction(nearbyBean.getGoSettingAction());
            intent.setPackage(nearbyBean.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startIntent(ContextUtils.getContext(), intent);
        } else if (!TextUtils.isEmpty(nearbyBean.getGoSettingAction())) {
            bundle.putString("GO_TO_PACKAGE_ACTION", nearbyBean.getGoSettingAction());
            NearbyEventManager.getInstance().sendEvent(bundle, 5);
        }
    }

    @Override
    public void saveState(Bundle bundle) {
        NearbyEventManager.getInstance().sendEvent(bundle, 3);
        // Each call posts a new 40000 ms timeout bound to this bundle, and timeoutTask keeps only
        // the latest one.
        timeoutTask = () -> onConnectTimeout(bundle);
        mainHandler.postDelayed(timeoutTask, CONNECT_TIME_OUT);
    }

    /**
     * Does nothing if saveState never ran.
     */
    public void cancelTimeout() {
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
        }
    }

    @Override
    public void refreshView() {
        // Nothing is refreshed until a connect or reconnect has stored a valid MAC.
        if (!BluetoothUtils.checkMac(deviceAddress)) {
            return;
        }
        // Battery comes from DeviceBatteryCache. updateBattery drops it while isViewInvalid() is true.
        DeviceBatteryInfo iDeviceBatteryInfo = new DeviceBatteryInfo(DeviceBatteryCache.getInstance().getBattery(deviceAddress));
        LogUtils.i("AudioNearby", "iDeviceBatteryInfo=%s", iDeviceBatteryInfo);
        ThreadUtils.runOnUiThread(() -> updateBattery(iDeviceBatteryInfo));
    }

    @Override
    public void showDevice(Bundle bundle) {
        // Forwards the bundle as event 1 and changes no local state.
        NearbyEventManager.getInstance().sendEvent(bundle, 1);
    }
}
