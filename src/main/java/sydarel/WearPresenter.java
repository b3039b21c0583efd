/*
 * Drives the wear-detection settings screen. registerListeners hooks connection changes and device
 * notifications under the TAG key, registers the model's left/right listener, then starts the
 * feature and asks whether left/right recognition is supported. SolvoRiaRepository replies through
 * the SolvoRiaListener methods here; they record state in DeviceAbilityManager and post view
 * updates to the UI thread. Switch changes and state queries from the view are routed to the model
 * by feature key. detachView undoes the registrations for the current device before the base class
 * detaches.
 */
package sydarel;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.WearTimeNotifyQueryResult;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import device.ability.DeviceAbilityManager;
import app.mvp.base.BaseMvpPresenter;
import app.auth.ui.AuthStatusView;
import app.auth.ui.AuthView;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import solvoria.SolvoRiaApi;
import solvoria.SolvoRiaRepository;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

/**
 * Wear Presenter
 *
 */
public class WearPresenter extends BaseMvpPresenter<AuthStatusView, SolvoRiaApi>
    implements AuthView, SolvoRiaApi.SolvoRiaListener {

    private static final String TAG = "WearPresenter";
    private static final String FEATURE_KEY = "wear_detection";
    private static final String LEFT_LIGHT_KEY = "left_light_recognition";
    private final BluetoothDeviceManager deviceManager = BluetoothDeviceManager.getInstance();

    @Override
    public void registerListeners(String mac) {
        // TAG is the key for every registration here; releaseDevice removes them with the same
        // key.
        registerStatesListener(TAG, connectionState -> onConnectionStateChanged(connectionState));
        deviceManager.registerNotifyListener(mac, TAG,
            receiveDataEvent -> onDeviceDataReceived(receiveDataEvent));
        getModel().registerLeftRightListener(mac);

        // Start and support queries use the current device's MAC and product id, not the mac
        // argument.
        getModel()
            .startSolvoRia(getCurrentDeviceMac(), getCurrentDeviceProductId());
        getModel().isLeftRightSupported(getCurrentDeviceMac(), getCurrentDeviceProductId());
    }

    @Override
    public void onRecognitionResult(String mac, boolean lightDetectionMode) {
        // Results for any other device are ignored. View validity is checked before posting, not
        // again inside the posted task.
        if (TextUtils.equals(mac, getCurrentDeviceMac())) {
            if (!isViewInvalid()) {
                ThreadUtils.runOnUiThread(() -> showLeftLightRecognition(lightDetectionMode));
            }
        }
    }

    @Override
    public void onErrorCode(int errorCode) {
        // Only -1 means unsupported; any other code, 0 included, counts as supported and triggers
        // a wear-state query. The setting's visibility is updated in both cases.
        boolean isSupport = errorCode != -1;
        if (isSupport) {
            getModel().getWearState(getCurrentDeviceMac());
        }

        if (!isViewInvalid() && getView() != null) {
            ThreadUtils.runOnUiThread(() -> showSolvoRiaSetting(isSupport));
        }
    }

    @Override
    public void onWearState(String mac, int wearStatus) {
        // Only status 1 counts as worn and is stored as 1; any other status, such as 0 or 3, is
        // stored as 2, while the view gets the raw value.
        boolean state = wearStatus == 1;

        DeviceAbilityManager.getInstance()
            .setState(mac, FEATURE_KEY, state ? 1 : 2);

        if (!isViewInvalid() && getView() != null) {
            ThreadUtils.runOnUiThread(() -> showSolvoRiaMode(wearStatus));
        }
    }

    @Override
    public void setFeatureState(boolean newState, String mac, String featureKey) {
        // featureKey must not be null, because a switch on a null String throws
        // NullPointerException. Unknown keys are ignored.
        switch (featureKey) {
            case FEATURE_KEY:
                getModel().setSolvoRiaEnabled(mac, newState);
                break;
            case LEFT_LIGHT_KEY:
                getModel().setLeftRightResult(mac, newState);
                break;
            case "headset_health_alert":
                getModel().setPrileVoEnabled(mac, newState);
                break;
            default:
                break;
        }
    }

    @Override
    public void queryFeatureStates(String mac) {
        // Three independent queries are sent in this order without waiting for any reply.
        getModel().getWearState(mac);
        getModel().getPrileVoState(mac);
        getModel().getLeftRightResult(mac);
    }

    @Override
    public SolvoRiaApi createModel() {
        return new SolvoRiaRepository(this);
    }

    @Override
    public void onNotifyResult(boolean state) {
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> showSolvoRia(state));
        }
    }

    private void showWearStatus(WearTimeNotifyQueryResult wearTimeNotifyQueryResult) {
        // Runs on the UI thread; the health-alert item is always shown, and its switch follows
        // isOpen from the report.
        getView().updateHealthAlert(true, wearTimeNotifyQueryResult.isOpen());
    }

    private void showSolvoRia(boolean state) {
        getView().setEarRecognitionState(state);
    }

    private void showSolvoRiaMode(int wearStatus) {
        getView().setWearState(wearStatus);
    }

    private void showSolvoRiaSetting(boolean isSupport) {
        getView().setFeatureVisible(FEATURE_KEY, isSupport);
    }

    private void showLeftLightRecognition(boolean state) {
        getView().setFeatureVisible(LEFT_LIGHT_KEY, state);
    }

    @Override
    public void detachView(AuthStatusView view) {
        // Listeners are released using the current device's MAC before the base detach runs.
        releaseDevice(getCurrentDeviceMac());
        super.detachView(view);
    }

    private void onConnectionStateChanged(Boolean connectionState) {
        // connectionState is unboxed here, so a null value would throw NullPointerException; only
        // a disconnect with a valid view closes it.
        if (!connectionState && !isViewInvalid()) {
            LogUtils.d(TAG, "registerStatesListener Connect false");
            getView().closeView();
        }
    }

    private void onDeviceDataReceived(final ReceiveDataEvent receiveDataEvent) {
        if (receiveDataEvent == null) {
            return;
        }

        // Only group 0x2B is handled, and only while the view is valid; all other groups are
        // dropped.
        if (receiveDataEvent.getGroup() == 0x2B && !isViewInvalid()) {
            handleWearCommand(receiveDataEvent);
        }
    }

    /**
     * Handles a wear state report from the device.
     */
    private void handleWearCommand(ReceiveDataEvent receiveDataEvent) {
        if (receiveDataEvent.getCode() == 0x61) {
            final WearTimeNotifyQueryResult wearTimeNotifyQueryResult = ProtocolCommands.parseStateResult(receiveDataEvent.getAppData());
            // Reports whose type is not 0x01 are dropped before anything is posted.
            if (wearTimeNotifyQueryResult.getReportType() != 0x01) {
                return;
            }
            ThreadUtils.runOnUiThread(() -> showWearStatus(wearTimeNotifyQueryResult));
        }
    }

    private void releaseDevice(String mac) {
        // All four removals use the same TAG key that registerListeners used.
        deviceManager.unregisterHighFrequencyListener(mac, TAG);
        deviceManager.unregisterNotifyListener(mac, TAG);
        removeStatesListener(TAG);
        getModel().unregisterLeftRightListener(mac);
    }
}
