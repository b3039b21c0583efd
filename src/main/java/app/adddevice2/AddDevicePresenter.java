/*
 * Drives the add-device screen: scanning for Bluetooth devices, passing each unique find to the
 * view, and stepping through the add flow. startScan checks the SDK level and location access,
 * then resetScanState clears the found-device collections and asks the model to discover; the
 * model reports back through onDeviceFound and onScanFinished. addDevice creates a ProgressMachine
 * whose integer states handleProgress turns into model calls. Each model result callback advances
 * the machine only when it is at the matching stage. View updates from some model callbacks are
 * posted with ThreadUtils.runOnUiThread.
 */
package app.adddevice2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.audiodevicekit.adddevice.R;
import com.huawei.audiodevicekit.adddevice.entity.AddDeviceProgress;
import com.huawei.audiodevicekit.adddevice.entity.ProgressMachine;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.adddevice.AddValdaRia;
import app.adddevice.AddDeviceRepository;
import app.mvp.base.BaseMvpPresenter;
import app.permission2.LocationPermissionUtils;
import contract.AddDeviceView;
import contract.IAddDevicePresenter;
import storage.VersionUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * control add device view
 *
 */
public class AddDevicePresenter extends BaseMvpPresenter<AddDeviceView, AddValdaRia> implements IAddDevicePresenter, AddValdaRia.AddDeviceView {

    private static final String TAG = "AddDevicePresenter";

    /**
     * Key and value are both the device MAC; only the key set matters, as the record of MACs
     * already reported in the current scan.
     */
    private final Map<String, String> discoveredDevicesMap = new ConcurrentHashMap<>();

    /**
     * Device infos in the order they were first found; cleared together with discoveredDevicesMap
     * so the two stay in step.
     */
    private final List<DeviceInfo2> discoveredDevicesList = new ArrayList<>();

    /**
     * Null until addDevice runs; the result callbacks check for null, so a model result that
     * arrives before any add is ignored.
     */
    private ProgressMachine progressMachine;

    /**
     * update the view
     */
    private void refreshUi() {
        getView().updateAddDeviceProgress();
    }

    /**
     * Callback of the ProgressMachine built in addDevice, using the MAC captured there. Each
     * integer state picks the next model step: 0 connects, 1 fetches device info, 2 saves to
     * cloud, 3 saves locally; any other value only refreshes the view. The refresh is posted to
     * the UI thread, while the model call runs on the current thread.
     */
    private void handleProgress(String mac, int state) {
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> refreshUi());
        }
        switch (state) {
            case 0:
                getModel().connectDevice(mac);
                break;
            case 1:
                getModel().fetchDeviceInfo(mac);
                break;
            case 2:
                getModel().saveToCloud();
                break;
            case 3:
                getModel().saveLocalData();
                break;
            default:
                break;
        }
    }

    private void applyDeviceState(String mac, boolean isOk) {
        if (!isViewInvalid()) {
            getView().updateDevicePreference(mac, isOk);
        }
    }

    private void stopScanView() {
        if (!isViewInvalid()) {
            getView().onScanFinished();
        }
    }

    /**
     * when view init ok,start work
     *
     */
    private void resetScanState() {
        // Runs only with a live view, since both the view reset and the Context for startDiscovery
        // come from it.
        if (!isViewInvalid()) {
            getView().initScanView();
            // 重置扫描
            discoveredDevicesMap.clear();
            discoveredDevicesList.clear();
            // Clearing before discovery lets a repeated scan report previously seen devices again.
            getModel().startDiscovery(getView().getContext());
        }
    }

    @Override
    public ProgressMachine getProgressMachine() {
        return this.progressMachine;
    }

    @Override
    public void onDeviceFound(DeviceInfo2 deviceInfo) {
        if (deviceInfo == null) {
            LogUtils.d(TAG, "onFoundDevice deviceInfo is null");
            return;
        }

        // 判断mac地址是否合法，是否已经存在
        if (BluetoothUtils.checkMac(deviceInfo.getDeviceBtMac()) && !this.discoveredDevicesMap.containsKey(deviceInfo.getDeviceBtMac())) {
            // Invalid MACs and MACs already in the map are dropped, so each device reaches the
            // view once per scan.
            discoveredDevicesMap.put(deviceInfo.getDeviceBtMac(), deviceInfo.getDeviceBtMac());
            discoveredDevicesList.add(deviceInfo);

            LogUtils.d(TAG, "onFoundDevice+deviceInfo:" + BluetoothUtils.convertMac(deviceInfo.getDeviceBtMac()));
            // When the advertised name is empty or contains "NAT", it is replaced by the English
            // spreading name stored for the product id, if the local database has that product;
            // otherwise the original name stays.
            if (TextUtils.isEmpty(deviceInfo.getSpreadingName()) || deviceInfo.getSpreadingName().contains("NAT")) {
                DbMainHelp deviceHelp = DBDataHelper.getDbMainHelpDaoManager().queryDevice(deviceInfo.getDeviceProductId());
                if (deviceHelp != null) {
                    deviceInfo.setSpreadingName(deviceHelp.getDeviceNameSpreadingEn());
                }
            }
            if (!isViewInvalid()) {
                getView().onDeviceFound(deviceInfo);
            }
        }
    }

    @Override
    public void onDeviceInfoResult(boolean isOk) {
        // The result counts only while the machine is at DEVICE_INFO_OBTAIN; a late or duplicate
        // result at another stage is dropped. onConnectionState, onCloudSaved and onLocalSaved use
        // the same guard for their own stages.
        if (progressMachine != null && progressMachine.getProgress() != null && progressMachine.getProgress() == AddDeviceProgress.DEVICE_INFO_OBTAIN) {
            progressMachine.process(isOk);
        }
    }

    @Override
    public void onLocalSaved(boolean isOk) {
        if (progressMachine != null && progressMachine.getProgress() != null && progressMachine.getProgress() == AddDeviceProgress.DEVICE_INFO_ON_LOCAL) {
            progressMachine.process(isOk);
        }
    }

    @Override
    public void handleAddDeviceTimeout(String bluetoothMac) {
        // Retries only the device-info fetch and bypasses the ProgressMachine; its result still
        // arrives through onDeviceInfoResult and advances the flow only if the machine is at
        // DEVICE_INFO_OBTAIN.
        if (BluetoothUtils.checkMac(bluetoothMac)) {
            getModel().fetchDeviceInfo(bluetoothMac);
        }
    }

    @Override
    public void addDevice(String bluetoothMac) {
        // Each call replaces any earlier machine, so results for a previous add no longer reach
        // it; process(true) starts the flow, which calls back into handleProgress.
        this.progressMachine = new ProgressMachine(integer -> handleProgress(bluetoothMac, integer));
        progressMachine.process(true);
    }

    @Override
    public DeviceInfo2 getCurrentDevice() {
        return getModel().getDevice();
    }

    @Override
    public void onCloudSaved(boolean isOk) {
        if (progressMachine != null && progressMachine.getProgress() != null && progressMachine.getProgress() == AddDeviceProgress.DEVICE_INFO_ON_CLOUD) {
            progressMachine.process(isOk);
        }
    }

    @Override
    public AddValdaRia createModel() {
        return new AddDeviceRepository(this);
    }

    @Override
    public void onConnectionState(boolean isOk) {
        if (progressMachine != null && progressMachine.getProgress() != null && progressMachine.getProgress() == AddDeviceProgress.DEVICE_CONNECT) {
            progressMachine.process(isOk);
        }
    }

    @Override
    public void destroy() {
        // Only detaches model listeners; progressMachine and the found-device collections are
        // kept.
        getModel().unregisterListeners();
    }

    @Override
    public void startScan() {
        if (isViewInvalid()) {
            LogUtils.d(TAG, "startScan isUiDestroy() is true");
            return;
        }

        Context context = getView().getContext();
        int compileSdkVersion = VersionUtils.getCompileSdkVersion(context);
        LogUtils.i(TAG, "compileSdkVersion = %s", compileSdkVersion);
        // Location checks are skipped only when both the app's compile SDK and the running OS are
        // Android 12 (API level S) or later; if either is older, the location service and
        // permission are both required.
        if (compileSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 适配android 12,android 12及以上版本不需要申请位置权限
            resetScanState();
            return;
        }

        boolean hasLocationSwitchOn = LocationPermissionUtils.isLocationServiceEnabled(context);
        boolean hasLocationPermission = LocationPermissionUtils.hasLocationPermission(context);
        if (hasLocationSwitchOn && hasLocationPermission) {
            resetScanState();
            return;
        }
        // 请求定位权限
        String permission = hasLocationSwitchOn ?
            context.getResources().getString(R.string.device_location_permission) :
            context.getResources().getString(R.string.device_location_service);
        // The message names what is missing: the permission when the location service is on,
        // otherwise the location service itself.
        getView().initLocationServiceView(permission);
        // With the service on, the view requests permissions directly; with it off, a confirm
        // dialog is shown instead.
        if (hasLocationSwitchOn) {
            getView().requestScanPermissions();
        } else {
            String position = context.getResources().getString(R.string.request_scan_permission);
            String setting = context.getResources().getString(R.string.request_scan_confirm_text);
            getView().showConfirmDialog(position, setting);
        }
    }

    @Override
    public void onScanFinished() {
        // The view update is posted to the UI thread, and the view-validity check runs inside
        // stopScanView when the posted task executes.
        ThreadUtils.runOnUiThread(() -> stopScanView());
    }

    @Override
    public void onDeviceReady(String deviceName, boolean isNewDevice) {
        ThreadUtils.runOnUiThread(() -> applyDeviceState(deviceName, isNewDevice));
    }

    @Override
    public void onAddFailed(DeviceInfo2 deviceInfo) {
        // Unlike onScanFinished and onDeviceReady, this calls the view on the current thread, not
        // through runOnUiThread.
        if (!isViewInvalid()) {
            getView().onDeviceReady(deviceInfo);
        }
    }
}
