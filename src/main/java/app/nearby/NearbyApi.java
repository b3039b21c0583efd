/*
 * Singleton that drives a nearby-device feature. init registers a Bluetooth adapter listener,
 * starts foreground tracking on a background thread, polls until Bluetooth and location
 * permissions are present, and subscribes to a routed device-session service. That service reports
 * reconnect addresses, which become a reconnect dialog launch bundle with event id 104, and
 * battery readings, which are either cached or dispatched as event id 98. The shared flags
 * supported, paused, foreground and reconnecting decide which of these paths run. setPaused and
 * destroy do nothing until init has set supported.
 */
package app.nearby;

import android.content.Context;
import android.os.Bundle;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.sydato.DeviceSession;

import app.protocol2.ProtocolSender;

import app.lifecycle.ForegroundMonitor;

import java.util.concurrent.TimeUnit;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import nearby.DeviceBatteryCache;
import nearby.NearbyEventManager;
import nearby.NearbyManager;
import nearby.NearbyDialogState;

import permission.PermissionCallback;

import app.permission2.BtPermissionUtils;
import app.permission2.LocationPermissionUtils;

import app.bluetooth.profile.ProfileEvent;
import app.bluetooth.profile.ProfileListener;

import app.nearby3.NearbyBeanManager;

import router.FentaViaHelper;

import disposable.ClearCountdownSubscription;

import app.activity.SystemUtils;

public class NearbyApi {
    private static final String TAG = "AudioNearby";

    /**
     * Set only by init and used for every permission check; destroy skips stopping the scan while
     * it is still null.
     */
    private Context context;

    /**
     * When true, tryReconnect drops requests, and each change is mirrored into NearbyManager's
     * suppression flag by setPaused.
     */
    private boolean paused = false;
    /**
     * Seeded by startMonitoring from AppUtils, then kept current by appStateListener; startBleScan
     * starts nothing while it is false.
     */
    private boolean foreground;
    /**
     * Set by sendReconnectEvent and cleared 400 ms later by clearReconnecting, so reconnect bursts
     * within that window open a single dialog.
     */
    private boolean reconnecting;

    /**
     * True from a successful init until destroy; it makes repeated init calls no-ops and gates
     * scanning, reconnects and battery updates.
     */
    private boolean supported = false;

    /**
     * Looked up once in initRouter; if the lookup returns null, no reconnect or battery callbacks
     * ever arrive.
     */
    private DeviceSession routerApi = null;

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built object.
     */
    private static volatile NearbyApi instance;

    private BundleListener listener;

    /**
     * Handle of the periodic permission poll; null whenever no poll is running.
     */
    private ClearCountdownSubscription scanDisposable;

    /**
     * Forwards the profile event and its int value to onBluetoothEvent, which ignores everything
     * but adapter events.
     */
    private final ProfileListener btEventListener = (state, extra) -> onBluetoothEvent(state, extra);

    private final NearbyManager.ClickListener deviceListener = origin -> {
        onDeviceEvent(origin);
    };

    private final PermissionCallback permissionCallback = () -> {
        onPermissionsGranted();
    };

    /**
     * Registered under TAG by startMonitoring and removed by that key in unregisterAppState.
     */
    private final ForegroundMonitor.Callback appStateListener = new ForegroundMonitor.Callback() {
        @Override
        public void onForeground() {
            LogUtils.i(TAG, "onAppForeground");
            foreground = true;
            startBleScan();
        }

        @Override
        public void onBackground() {
            LogUtils.i(TAG, "onAppBackground");
            foreground = false;
            // Going to the background clears dialog state as well as stopping the scan, so a later
            // foreground starts from a fresh state.
            NearbyManager.getInstance().resetDialogState();
            NearbyManager.getInstance().stopBleScan();
        }
    };

    private NearbyApi() {
    }

    /**
     * Filters in order: feature supported, not paused and in foreground, a stored record for the
     * address, a record not created within the last second, and a known model id; only then is a
     * dialog requested.
     */
    private void tryReconnect(String address) {
        LogUtils.i(TAG, "startReconnectProcess: %s", BluetoothUtils.convertMac(address));
        if (!supported) {
            LogUtils.e(TAG, "unSupport nearby");
            return;
        }
        if (paused || !foreground) {
            LogUtils.e(TAG, "not support show dialog");
            return;
        }

        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(address);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "deviceMessage is empty");
            return;
        }
        // The absolute difference also skips records stamped up to 1000 ms in the future; for
        // example a record created 300 ms ago gives 300 < 1000 and is ignored.
        if (Math.abs(System.currentTimeMillis() - deviceMessage.getCreateTime()) < 1000) {
            LogUtils.e(TAG, "deviceMessage is just created");
            return;
        }
        if (NearbyBeanManager.getInstance().containsModelId(deviceMessage.getModelId())) {
            sendReconnectEvent(address, deviceMessage);
        } else {
            LogUtils.e(TAG, "unSupportNearby: %s", String.valueOf(deviceMessage.getModelId()));
        }
    }

    private void sendReconnectEvent(String address, DeviceMessage deviceMessage) {
        LogUtils.i(TAG, "startReconnectProcess");
        // A second call inside the 400 ms window returns here without building a bundle.
        if (reconnecting) {
            return;
        }
        reconnecting = true;
        // Ignore further reconnect requests for a short while
        ThreadUtils.runDelayed(this::clearReconnecting, 400, TimeUnit.MILLISECONDS);

        Bundle bundle = new Bundle();
        bundle.putInt("DEVICE_EVENT_ID", 104);
        bundle.putString("DEVICE_ADDRESS", address);
        bundle.putString("DEVICE_MODULE_ID", deviceMessage.getModelId());
        bundle.putString("DEVICE_SUB_MODULE_ID", deviceMessage.getSubModelId());
        bundle.putString("DEVICE_NAME", deviceMessage.getDeviceName());
        // Launches with the application context from ContextUtils rather than the context stored
        // by init.
        NearbyDialogState.getInstance().startNearbyActivity(bundle, ContextUtils.getContext());
    }

    /**
     * Checks run cheapest-first: Bluetooth permission and adapter state, then location permission,
     * then supported, and the scan starts only when the app is also in the foreground.
     */
    private void startBleScan() {
        if (!BtPermissionUtils.isBluetoothPermissionGranted(context)
                || !BluetoothManager.getInstance().isBluetoothEnabled()) {
            LogUtils.w(TAG, "start ble scan fail: bt is close");
            return;
        }
        // Location permission is demanded only when isBluetoothScanAllowed reports true; otherwise
        // Bluetooth permission alone is enough.
        if (LocationPermissionUtils.isBluetoothScanAllowed(context)
                && !LocationPermissionUtils.hasLocationPermission(context)) {
            LogUtils.w(TAG, "start ble scan fail: need location permission");
            return;
        }
        if (!supported) {
            return;
        }
        if (foreground) {
            NearbyManager.getInstance().startBleScan();
        }
    }

    private void unregisterAppState() {
        ForegroundMonitor.getInstance().removeCallback(TAG);
    }

    private void sendBatteryEvent(String address, BatteryPercent batteryPercent, DeviceMessage deviceMessage) {
        // Invalid readings are dropped entirely, neither cached nor dispatched.
        if (!DeviceBatteryCache.getInstance().isBatteryValid(batteryPercent)) {
            return;
        }
        // The cache update returns the int array that is sent under BATTERY_INFO.
        int[] batteryInfo = DeviceBatteryCache.getInstance().updateBattery(address, batteryPercent);

        Bundle bundle = new Bundle();
        bundle.putInt("DEVICE_EVENT_ID", 98);
        bundle.putString("DEVICE_ADDRESS", address);
        bundle.putString("DEVICE_MODULE_ID", deviceMessage.getModelId());
        bundle.putString("DEVICE_SUB_MODULE_ID", deviceMessage.getSubModelId());
        bundle.putString("DEVICE_NAME", deviceMessage.getDeviceName());
        bundle.putIntArray("BATTERY_INFO", batteryInfo);
        NearbyEventManager.getInstance().dispatchEvent(bundle);
    }

    private void updateBattery(String address, BatteryPercent batteryPercent) {
        LogUtils.i(TAG, "updateReconnectBattery: %s", BluetoothUtils.convertMac(address));
        if (!supported) {
            LogUtils.e(TAG, "unSupport nearby");
            return;
        }
        // Outside the reconnect dialog the reading is only stored in DeviceBatteryCache, with no
        // database lookup or event.
        if (NearbyDialogState.getInstance().getState() != NearbyDialogState.DialogState.RECONNECT) {
            LogUtils.e(TAG, "reconnect dialog isn't showing, save battery");
            DeviceBatteryCache.getInstance().updateBattery(address, batteryPercent);
            return;
        }
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(address);
        if (deviceMessage == null) {
            LogUtils.e(TAG, "deviceMessage is empty");
            return;
        }
        if (NearbyBeanManager.getInstance().containsModelId(deviceMessage.getModelId())) {
            sendBatteryEvent(address, batteryPercent, deviceMessage);
        }
    }

    private void registerBtListener() {
        BluetoothManager.getInstance().addProfileListener(btEventListener);
    }

    /**
     * Uses the same condition as runWhenPermitted; when it already holds, no poll is started and
     * the callback is not run, because startMonitoring starts the scan itself.
     */
    private void schedulePermissionCheck(PermissionCallback callback) {
        if ((!LocationPermissionUtils.isBluetoothScanAllowed(context) || LocationPermissionUtils.hasLocationPermission(context))
                && BtPermissionUtils.isBluetoothPermissionGranted(context)) {
            return;
        }
        scanDisposable = ThreadUtils.runPeriodically(() -> runWhenPermitted(callback));
    }

    /**
     * Lazily creates the single instance; only the first caller that passes the null check under
     * the lock constructs it.
     */
    public static NearbyApi getInstance() {
        if (instance == null) {
            synchronized (NearbyApi.class) {
                if (instance == null) {
                    instance = new NearbyApi();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the callback once when the permissions are satisfied, then stops the poll, so later
     * ticks never call it again.
     */
    private void runWhenPermitted(PermissionCallback callback) {
        if ((!LocationPermissionUtils.isBluetoothScanAllowed(context) || LocationPermissionUtils.hasLocationPermission(context))
                && BtPermissionUtils.isBluetoothPermissionGranted(context)) {
            callback.run();
            disposeScan();
        }
    }

    private void onBluetoothEvent(ProfileEvent event, int state) {
        if (event != ProfileEvent.BLUETOOTH_ADAPTER_EVENT) {
            return;
        }
        // An adapter value of 0 is treated as Bluetooth switched on; any other value stops the
        // scan.
        if (state == 0) {
            LogUtils.i(TAG, "bt switch open");
            startBleScan();
        } else {
            LogUtils.i(TAG, "bt switch close");
            NearbyManager.getInstance().stopBleScan();
        }
    }

    private void onDeviceEvent(Bundle origin) {
        if (listener != null) {
            listener.onEvent(origin);
        }
    }

    private void onPermissionsGranted() {
        LogUtils.i(TAG, "location and bt permission allowed");
        startBleScan();
    }

    /**
     * Runs on a worker thread via postStartMonitoring; the foreground value is read before the
     * callback is added, so an early scan can start before any app-state event arrives.
     */
    private void startMonitoring() {
        foreground = AppUtils.checkAppForeground(false);
        if (foreground) {
            startBleScan();
        }
        ForegroundMonitor.getInstance().addCallback(TAG, appStateListener);
    }

    private void clearReconnecting() {
        reconnecting = false;
    }

    private void postStartMonitoring() {
        ThreadUtils.runAsync(this::startMonitoring);
    }

    /**
     * Returns at once if a session is already held, so the scan listener and connect callback are
     * registered at most once per held session.
     */
    private void initRouter() {
        if (routerApi != null) {
            return;
        }
        routerApi = FentaViaHelper.getService(DeviceSession.class,
            "/calsafen/service/CalsaFenRouterApi");
        if (routerApi != null) {
            routerApi.registerScanListener(TAG, new ProtocolSender() {
                @Override
                public void sendToggle(String address, boolean dualDevice, BatteryPercent batteryPercent) {
                    updateBattery(address, batteryPercent);
                }

                @Override
                public void sendCommand(String address, int dualState) {
                }
            });
            // The session reports addresses to reconnect, and each one runs through the filters in
            // tryReconnect.
            routerApi.connect(TAG, this::tryReconnect);
        }
    }

    private void unregisterBtListener() {
        BluetoothManager.getInstance().removeProfileListener(btEventListener);
    }

    private void disposeScan() {
        // A local copy guards the null and disposed check, and the field is cleared in every case
        // afterwards.
        ClearCountdownSubscription subscription = scanDisposable;
        if (subscription != null && !subscription.isDisposed()) {
            scanDisposable.dispose();
        }
        scanDisposable = null;
    }

    /**
     * Also installs deviceListener in NearbyManager, so click bundles reach this listener until
     * destroy nulls it.
     */
    public void setListener(BundleListener listener) {
        this.listener = listener;
        NearbyManager.getInstance().setClickListener(deviceListener);
    }

    public void destroy() {
        LogUtils.i(TAG, "NearbyApi destroy");
        // Same brand check as init, so on devices it matches supported never became true and there
        // is nothing to tear down.
        if (SystemUtils.isHuaweiDevice() && !SystemUtils.isHonorBrand()) {
            LogUtils.i(TAG, "is HuaWei phone");
            return;
        }
        if (!supported) {
            return;
        }
        // Clearing supported first makes any callback that arrives during teardown return early.
        supported = false;
        listener = null;
        unregisterBtListener();
        unregisterAppState();
        disposeScan();
        if (this.context != null) {
            NearbyManager.getInstance().stopBleScan();
        }
    }

    /**
     * On a first successful call it stores the context, marks the feature supported, and starts
     * listening, monitoring, permission polling and routing in that order.
     */
    public void init(Context context) {
        LogUtils.i(TAG, "NearbyApi init");
        if (SystemUtils.isHuaweiDevice() && !SystemUtils.isHonorBrand()) {
            LogUtils.i(TAG, "is HuaWei phone");
            return;
        }
        if (supported) {
            return;
        }
        this.context = context;
        supported = true;

        registerBtListener();
        postStartMonitoring();
        schedulePermissionCheck(permissionCallback);
        initRouter();
    }

    public void setPaused(boolean paused) {
        LogUtils.i(TAG, "NearbyApi %s", paused ? "pause" : "resume");
        if (SystemUtils.isHuaweiDevice() && !SystemUtils.isHonorBrand()) {
            LogUtils.i(TAG, "is HuaWei phone");
            return;
        }
        if (!supported) {
            return;
        }
        // Only real changes are forwarded, so repeated pause or resume calls do not touch
        // NearbyManager.
        if (this.paused != paused) {
            this.paused = paused;
            NearbyManager.getInstance().setSuppressed(this.paused);
        }
    }

    /**
     * Receives bundles from NearbyManager click events, forwarded through onDeviceEvent.
     */
    public interface BundleListener {
        void onEvent(Bundle origin);
    }
}
