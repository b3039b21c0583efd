package presenter;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import alritor.AamSdkClient2;
import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.deviceapi.DevicePlugin;
import app.devicecard.AdaptiveView;
import app.devicecard.DeviceSettingsView;
import app.mvp.base.BaseMvpPresenter;
import app.plugin.PluginController;
import audio.nps.process.NpsProcessProvider;
import devicedetail.DeviceDetailBean;
import devicedetail.DeviceDetailContract;
import devicedetail.DeviceDetailRepository;
import devicemanager.config.DeviceConfigLoader;
import devices.manager.DeviceManager2;
import nps2.NpsServiceApi;

/**
 * Presenter of the device detail page. It follows the page's device: data channel and bond
 * changes of that device go to the view (setMode, setVolumeLevel), the product config is loaded
 * once (release tells the view it is there), device info read from the headset goes to setDevice,
 * and a removed device is reported through refreshStatus. The method names are those of
 * DeviceSettingsView; each one says what it does for the page.
 */
public class DeviceDetailPresenter extends BaseMvpPresenter<AdaptiveView, DeviceDetailContract>
    implements DeviceSettingsView, DeviceDetailContract.ResultCallback {
    private static final String TAG = "DeviceDetailPresenter";

    /**
     * BluetoothDevice.BOND_NONE, the state reached once the device is unpaired.
     */
    private static final int BOND_NONE = 10;

    private String mac;

    private DeviceDetailBean request;

    private ConfigBean config;

    /**
     * Set when the page is torn down; config and device info that arrive later are dropped.
     */
    private volatile boolean released = false;

    /**
     * Unpairing is reported both to the removal callback and to the page's bond listener; the
     * device's data is deleted once.
     */
    private final AtomicBoolean removed = new AtomicBoolean(false);

    private final BluetoothStateListener stateListener = new BluetoothStateListener() {
        @Override
        public void onDeviceDataChannelChanged(int state) {
            postToView(view -> view.setMode(state));
        }

        @Override
        public void onBondStateChanged(String address, int bondStatus) {
            postToView(view -> view.setVolumeLevel(bondStatus));
        }

        @Override
        public void onDeviceACLChanged(int deviceAclState) {
        }

        @Override
        public void onDeviceA2DPChanged(int deviceA2dpState) {
        }

        @Override
        public void onDeviceHFPChanged(int deviceHfpState) {
        }
    };

    @Override
    public DeviceDetailContract createModel() {
        return new DeviceDetailRepository(this);
    }

    /**
     * Remembers the page's device.
     */
    @Override
    public void showTip(String mac) {
        this.mac = mac;
    }

    /**
     * Takes the device request the page built: its product becomes the current device's product,
     * and the device info it carries, once known, becomes the current device's info.
     */
    @Override
    public void setDeviceListener(DeviceDetailBean deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        request = deviceInfo;
        DevicePlugin devicePlugin = Plugin.get(DevicePlugin.class);
        if (!TextUtils.isEmpty(deviceInfo.getProductId())) {
            devicePlugin.setProductId(deviceInfo.getProductId());
        }
        if (deviceInfo.getProtocol() != null) {
            devicePlugin.setDeviceInfo(deviceInfo.getProtocol());
        }
    }

    /**
     * Starts following the device: its state listener is registered and the product config is
     * loaded. The view hears of the config through release().
     */
    @Override
    public void onDestroy() {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.w(TAG, "mac is invalid");
            return;
        }
        BluetoothDeviceManager.getInstance().addConnectStateListener(mac, TAG, stateListener);
        String productId = request != null ? request.getProductId() : null;
        if (TextUtils.isEmpty(productId)) {
            LogUtils.w(TAG, "productId is empty");
            return;
        }
        DeviceConfigLoader.getInstance().loadConfigAsync(productId, this::onConfigLoaded);
    }

    private void onConfigLoaded(ConfigBean configBean) {
        if (released) {
            return;
        }
        config = configBean;
        postToView(AdaptiveView::release);
    }

    /**
     * The device image URL of the product config, or an empty string before the config is there.
     */
    @Override
    public String getSerialNumber() {
        if (config == null || config.getDeviceShapeIcon() == null) {
            return "";
        }
        return config.getDeviceShapeIcon();
    }

    /**
     * True when the user is signed in.
     */
    @Override
    public boolean isLoggedIn() {
        return Objects.equals(User.Config.Getter.LoginStatus.get(), Boolean.TRUE);
    }

    /**
     * True when a profile of the device is connected.
     */
    @Override
    public boolean isBonded() {
        return BluetoothDeviceManager.getInstance().isDeviceConnected(mac);
    }

    /**
     * True when the accessory manager app is installed.
     */
    @Override
    public boolean isSupported() {
        return AamSdkClient2.isAamInstalled(ContextUtils.getContext());
    }

    /**
     * True when the device is paired with the phone.
     */
    @Override
    public boolean isConnectedState() {
        return BluetoothDeviceManager.getInstance().isDeviceBonded(mac);
    }

    /**
     * Asks the offline finding service whether the device is kept there; the answer goes to the
     * listener.
     */
    @Override
    public void showDialog(String mac, PluginController.PluginResultListener listener) {
        getModel().queryHeadsetState(mac, listener);
    }

    /**
     * Drops the device from the offline finding service.
     */
    @Override
    public void showError(String mac) {
        getModel().removeDevice(mac);
    }

    /**
     * Stores a new name for the device.
     */
    @Override
    public void updateName(String mac, String name) {
        getModel().renameDevice(mac, name);
    }

    /**
     * Whether the device serial is handed on when the device is removed: it keys the device's
     * satisfaction survey data, which exists only where the survey is offered.
     */
    @Override
    public Boolean isEnabled() {
        return NpsProcessProvider.getProvider().isSupported();
    }

    /**
     * Removes the device: it is unpaired and, once its bond is gone, its stored data is deleted
     * and the view is told through refreshStatus. A device that is no longer paired is removed at
     * once.
     */
    @Override
    public void saveConfig(String mac, String deviceLabel, String serial) {
        LogUtils.i(TAG, "remove device %s (%s)", BluetoothUtils.convertMac(mac), deviceLabel);
        boolean isUnpairing = BluetoothDeviceManager.getInstance().removeBond(mac, state -> {
            if (state == BOND_NONE) {
                onDeviceUnpaired(mac, serial);
            }
        });
        if (!isUnpairing && !BluetoothDeviceManager.getInstance().isDeviceBonded(mac)) {
            onDeviceUnpaired(mac, serial);
        }
    }

    private void onDeviceUnpaired(String mac, String serial) {
        if (!removed.compareAndSet(false, true)) {
            return;
        }
        if (TextUtils.equals(DeviceManager2.getInstance().getCurrentMac(), mac)) {
            DeviceManager2.getInstance().clearForcedSelection();
        }
        BluetoothDeviceManager.getInstance().unregisterDevice(mac);
        SharedInstanceHolder.getInstance().execute(() -> {
            DBDataHelper.getDbDeviceInfoDaoManager().deleteByMac(mac);
            DBDataHelper.getDbDeviceMessageDaoManager().deleteDevice(mac);
            NpsServiceApi.getInstance().startUpgradeByPath(ContextUtils.getContext(), serial);
            postToView(AdaptiveView::refreshStatus);
        });
    }

    /**
     * Reads the device info from the headset; it goes to the view's setDevice.
     */
    @Override
    public void getDeviceInfo() {
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        BluetoothDeviceManager.getInstance().queryCodecInfo(mac, new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 result) {
                if (released || result == null) {
                    return;
                }
                postToView(view -> view.setDevice(result));
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.w(TAG, "query device info failed: %s", errorCode);
            }
        });
    }

    /**
     * The data channel is ready: the device info is read again.
     */
    @Override
    public void onPause() {
        getDeviceInfo();
    }

    /**
     * On each return to the page a paired device whose data channel is down is connected again.
     */
    @Override
    public void openSettings(Context context, String modelId) {
        if (BluetoothDeviceManager.getInstance().isDeviceBonded(mac)) {
            BluetoothDeviceManager.getInstance().connectSppIfForeground(mac);
        }
    }

    /**
     * The page is no longer visible: the notifications it listened to are dropped.
     */
    @Override
    public void onResume() {
        getModel().saveSettings(TAG);
    }

    /**
     * Stops following the device's state.
     */
    @Override
    public void showGuide() {
        BluetoothDeviceManager.getInstance().unregisterViewTag(mac, TAG);
    }

    /**
     * Results that arrive after the page is gone are dropped from now on.
     */
    @Override
    public void hideLoading() {
        released = true;
    }

    /**
     * Forgets the loaded config.
     */
    @Override
    public void refreshView() {
        config = null;
    }

    /**
     * Drops the notifications of the given device that this page listened to.
     */
    @Override
    public void showToast(String mac) {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(mac, TAG);
    }

    private void postToView(ViewAction action) {
        ThreadUtils.runOnUiThread(() -> {
            if (isViewInvalid()) {
                return;
            }
            action.run(getView());
        });
    }

    private interface ViewAction {
        void run(AdaptiveView view);
    }
}
