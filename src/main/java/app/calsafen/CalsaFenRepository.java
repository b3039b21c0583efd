/*
 * Keeps an in-memory map of supported audio devices keyed by Bluetooth address and reconciles it
 * with three sources: the local database (getDeviceFromDb), the system bond list
 * (getDeviceFromSys) and the cloud device list (loadCloudDevices). A bonded, recognised device
 * with a live audio link goes through prepareValidation and validateConnectedDevice. These
 * register per-device listeners in initDeviceCardData and bring up the SPP data channel, with one
 * delayed retry. When the data channel reports state 3, device info, battery, wear, A2DP, noise
 * and capability data are queried, written into the cached DeviceMessage and pushed to
 * CalsaFenManager, and the database and cloud records are created or updated. Much of this runs in
 * asynchronous callbacks or on SharedInstanceHolder, which is why the shared maps are concurrent
 * and the lists are synchronized.
 */
package app.calsafen;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.DeviceInfoCallback;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.bluetooth.discovery.CalsaFenManager;
import app.bluetooth.model.BaseBluetoothDevice;
import app.cloud.CloudDeviceProvider;
import app.devicesync.DeviceStatusReporter;
import app.devicesync.DeviceSyncUtils;
import app.devicesync.HwAudioDeviceChecker;
import app.pritatec.model.OfflineFindService;
import app.pritatec.view.OfflineFindView;
import app.mvp.MvpModel;
import app.permission2.BtPermissionUtils;
import app.privacy.PrivacyAgreementView;
import app.resource4.ImageLoader;
import app.settings3.DeviceSettingsView;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothBondManager;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.bigdata.utils.TransportBigDataUtils;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoService;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.GestureUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

import devicemanager.config.DeviceConfigLoader;
import devicemanager.config.ProductHelper;

import device.ability.DeviceAbilityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import router.FentaViaHelper;

import security.AddressConverter;
import security.KeyUtils;

import storage.PreferenceStore;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Serves as the MVP model. Public entry points start the loads, query and refresh a device, and
 * tear it down; every other method is reached from those entry points or from Bluetooth, notify
 * and cloud callbacks.
 */
public class CalsaFenRepository implements MvpModel {
    private final BluetoothDeviceManager bluetoothApi = BluetoothDeviceManager.getInstance();
    private final CalsaFenManager deviceStore = CalsaFenManager.getInstance();
    private final DeviceAbilityManager deviceSettingsStore = DeviceAbilityManager.getInstance();
    private final DeviceConfigLoader deviceConfigApi = DeviceConfigLoader.getInstance();
    private final BluetoothManager bluetoothAdapterHelper = BluetoothManager.getInstance();
    private static final String TAG = "CalsaFenRepository";
    private static final Object lock = new Object();
    /**
     * The three DeviceMessage lists are synchronized wrappers. Scans and removals in this class
     * also hold the static lock, so that the index lookup and the remove that follows act as one
     * step.
     */
    private List<DeviceMessage> pendingDevices = Collections.synchronizedList(new ArrayList<>());
    private List<DeviceMessage> refreshDevices = Collections.synchronizedList(new ArrayList<>());
    private List<DeviceMessage> removableDevices = Collections.synchronizedList(new ArrayList<>());
    /**
     * Tracks, per address, whether the data-channel connection has already been handled (1) or not
     * (0). onDataChannelState reads and writes it, and loadSysDevices clears it before each system
     * scan.
     */
    private ConcurrentHashMap<String, Integer> connectedCountMap = new ConcurrentHashMap<>();
    /**
     * Settings-list item for HD recording. A toggle from the UI is written straight into
     * DeviceAbilityManager under the "hdrecord" key.
     */
    private final DeviceSettingsView.Item hdRecordCallback = new DeviceSettingsView.Item() {
        @Override
        public void onItemClick(String name, String mac) {
        }

        @Override
        public void onHandleEnableState(String mac, int value) {
            // Maps the UI value to the stored state: 1 stays 1, and any other value (0, 2, -1) is
            // stored as 2.
            DeviceAbilityManager deviceAbilityManager = DeviceAbilityManager.getInstance();
            int i = 1;
            if (value != 1) {
                i = 2;
            }
            deviceAbilityManager.setState(mac, "hdrecord", i);
        }
    };
    /**
     * Looked up again on every reportPrivacyStatement call instead of once at construction.
     */
    private PrivacyAgreementView privacyStatementService;
    /**
     * Filled only by queueValidation and emptied by clearCalsaFen.
     */
    private LinkedList<String> pendingMacs = new LinkedList<>();
    /**
     * Receives system bond events once getDeviceFromSys registers it under "CalsaFen";
     * clearCalsaFen removes it.
     */
    private final BluetoothBondManager.DeviceBondListener bondStateCallback = this::handleBondedDevice;
    /**
     * Each helper service is resolved by route path when the object is built and may be null if
     * the route is not available. Every use is guarded by a null check or by a caller that checks
     * first.
     */
    private OfflineFindView musicFmService = FentaViaHelper.getService(OfflineFindView.class, "/musicfm/service/MusicFmManager");
    private OfflineFindService solvoRiaApi = FentaViaHelper.getService(OfflineFindService.class, "/wearsetting/service/WearApi");
    private DeviceSettingsView hdRecordApi = FentaViaHelper.getService(DeviceSettingsView.class, "/hdrecord/service/HdRecordCapApi");
    private CynoNoService cynoNoApi = FentaViaHelper.getService(CynoNoService.class, "/cynono/service/CynoNoApi");
    /**
     * In-memory cache of known devices, keyed by the plain address string. It is filled by
     * checkDeviceIfBonded and addDeviceToDb and emptied per device by handleBondChange and
     * removeDeviceLocally. getDeviceMessage is the only read path.
     */
    private ConcurrentHashMap<String, DeviceMessage> deviceMessageMap = new ConcurrentHashMap<>();
    /**
     * Counts SPP connect attempts made by connectDeviceIfNeeded: 1 after the first attempt, 2
     * after the single retry.
     */
    private ConcurrentHashMap<String, Integer> connectRetryMap = new ConcurrentHashMap<>();
    /**
     * Creation time on the elapsed-realtime clock, so it is not affected by wall-clock changes.
     * The HFP handler in registerBondCallbacks compares against it.
     */
    private final long startTime = SystemClock.elapsedRealtime();
    /**
     * Both tasks are created once and kept in fields, so that clearCalsaFen can pass the same
     * Runnable instances to SharedInstanceHolder.remove.
     */
    private final Runnable dbLoadTask = createDbLoadTask();
    private final Runnable bluetoothScanTask = createBluetoothScanTask();

    /**
     * Registers a connection listener under TAG for the lifetime of this object. Only a connect
     * event for a valid, supported address can start validation.
     */
    public CalsaFenRepository(CalsaFenExecutor executor) {
        this.bluetoothApi.addConnectionListener(TAG, new DeviceInfoCallback() {
            @Override
            public void onStateChanged(String deviceMac, boolean isConnected) {
                // Malformed addresses are dropped before any lookup or helper call is made.
                if (!BluetoothUtils.checkMac(deviceMac)) {
                    return;
                }
                if (!HwAudioDeviceChecker.isHwAudioDeviceByMac(deviceMac)) {
                    LogUtils.i(CalsaFenRepository.TAG, "onDeviceBRConnected find not support device");
                } else if (!ProductConfig2.getInstance().isAudioAccessoryManager() && !AppUtils.isAppForeground()) {
                    LogUtils.i(CalsaFenRepository.TAG, "App running background, no need to validate yet");
                } else if (isConnected) {
                    // A disconnect (isConnected false) does nothing here. Offline state comes
                    // through the per-device HFP, A2DP and ACL listeners instead. In the
                    // background, the event is skipped outright rather than queued as
                    // queueValidation would do.
                    CalsaFenRepository.this.prepareValidation(deviceMac);
                }
            }

            @Override
            public void onRemoved(String deviceMac) {
            }

            @Override
            public void onInfoChanged(String deviceMac, BaseBluetoothDevice btDeviceInfo) {
            }
        });
    }

    /**
     * Refreshes the stored noise-control state only for a cached device whose config marked it as
     * noise-capable. supportOldProtocol chooses between the two query commands;
     * applyAudioConfigItem passes true for "old_noice_control" and false for "noice_control".
     */
    public void refreshNoiseState(String mac, boolean supportOldProtocol) {
        DeviceMessage deviceMessage = getDeviceMessage(mac);
        if (deviceMessage == null) {
            return;
        }
        if (!deviceMessage.getIsSupportNoise()) {
            return;
        }
        if (supportOldProtocol) {
            refreshSyvaRo(mac, deviceMessage);
        } else {
            queryAncState(mac, deviceMessage);
        }
    }

    /**
     * Sets the wear-detection ability from the version query and saves the state only when the
     * ability is present. For example, wearState 0 gives ability 1 and state 2, while wearState -1
     * gives ability 2 and no state.
     */
    private void applySolvoRiaState(String mac, int wearState) {
        // -1 means the device does not support wear detection
        boolean wearSupported = wearState != -1;
        DeviceAbilityManager deviceAbilityManager = this.deviceSettingsStore;
        int i = 1;
        if (!wearSupported) {
            i = 2;
        }
        deviceAbilityManager.updateAbilityAsync(mac, "wear_detection", i);
        if (wearSupported) {
            saveSolvoRia(mac, wearState);
        }
    }

    /**
     * Only records that received a cloud id (devId) can be deleted remotely. The result is only
     * logged, and the local removal does not wait for it.
     */
    private void deleteDeviceFromCloud(DeviceMessage message) {
        if (!TextUtils.isEmpty(message.getDevId())) {
            CloudDeviceProvider.getImpl().deleteDevice(null, message.getDevId(), new CommonCallback<String>() {
                @Override
                public void onSuccess(String res) {
                    LogUtils.d(CalsaFenRepository.TAG, "deleteDevice onSuccess res=" + res);
                }

                @Override
                public void onFail(String msg) {
                    LogUtils.d(CalsaFenRepository.TAG, "deleteDevice onFail msg=" + msg);
                }
            });
        }
    }

    /**
     * Validates at once when running as accessory manager or in the foreground. Otherwise the
     * address goes to the front of pendingMacs, and the contains check keeps an address from being
     * queued twice.
     */
    private void queueValidation(final String mac) {
        if (ProductConfig2.getInstance().isAudioAccessoryManager() || AppUtils.isAppForeground()) {
            prepareValidation(mac);
        } else if (!this.pendingMacs.contains(mac)) {
            this.pendingMacs.offerFirst(mac);
        }
    }

    /**
     * Entries without a cloud device id are skipped, so syncCloudDevice only ever sees entries
     * that carry an id.
     */
    private void checkCloudDevices(List<DeviceInfo2> deviceInfos) {
        for (DeviceInfo2 deviceInfo : deviceInfos) {
            if (!(deviceInfo == null || TextUtils.isEmpty(deviceInfo.getDeviceId()))) {
                syncCloudDevice(deviceInfo);
            }
        }
    }

    /**
     * Bond callback body. It only acts when the bond has completed (BOND_BONDED), not on bonding
     * or unbonding.
     */
    private void handleBondedDevice(BluetoothDevice device) {
        LogUtils.i(TAG, "BondStateCallback");
        if (device == null || device.getBondState() != BluetoothDevice.BOND_BONDED) {
            LogUtils.i(TAG, "device is null or bond state is not expected");
            return;
        }
        // Kept final so the deferred Runnable below can capture it.
        final String curMac = device.getAddress();
        if (!HwAudioDeviceChecker.isHwAudioDeviceByMac(curMac)) {
            LogUtils.i(TAG, "otherDeviceBondCallback -> device not support");
        } else {
            // Validation is posted with a 1 ms delay, so it runs outside the bond callback instead
            // of inside it.
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CalsaFenRepository.this.queueValidation(curMac);
                }
            }, 1L);
        }
    }

    /**
     * Loads the product config asynchronously for a cached device and copies its battery and noise
     * flags through applyDeviceConfig. An unknown address does nothing.
     */
    private void fetchDeviceConfig(String deviceMac) {
        if (getDeviceMessage(deviceMac) != null) {
            this.deviceConfigApi.loadConfigAsync(getDeviceMessage(deviceMac).getProductId(),
                    configBean -> applyDeviceConfig(deviceMac, configBean));
        }
    }

    /**
     * Notify handler installed by registerReportListener. It is ignored until the address has a
     * cached DeviceMessage, because both branches write into that message.
     */
    private void handleDeviceReport(String deviceMac, ReceiveDataEvent result) {
        if (result != null && getDeviceMessage(deviceMac) != null) {
            byte serviceID = result.getGroup();
            // Group 1 with code 39 carries a battery report. Group 43 goes to
            // handleIntelligentReport, and any other group is only logged.
            if (serviceID == 1) {
                if (result.getCode() == 39) {
                    BatteryPercent batteryPercent = ProtocolCommands.parseDeviceInfoResult(result.getAppData());
                    LogUtils.d(TAG, "Report battery: " + batteryPercent.toString());
                    this.deviceStore.onBatteryChange(deviceMac, batteryPercent);
                    // The battery is stored as JSON text on the cached message, the same form
                    // fetchBattery uses.
                    getDeviceMessage(deviceMac).setBattery(GsonUtils.objToJson(batteryPercent));
                    notifyDeviceUpdated(deviceMac);
                }
            } else if (serviceID != 43) {
                LogUtils.d(TAG, "result.getServiceID() = " + result.getGroup());
            } else {
                handleIntelligentReport(deviceMac, result);
                notifyDeviceUpdated(deviceMac);
            }
        }
    }

    /**
     * Adds the device to the cloud from its DeviceMessage. DeviceSyncUtils.convertToDeviceInfo
     * runs here on the calling thread, so an IllegalArgumentException it throws reaches the try
     * block in uploadDeviceIfSupported.
     */
    private void uploadDeviceRecord(final DeviceMessage message) {
        CloudDeviceProvider.getImpl().addDevice(null, DeviceSyncUtils.convertToDeviceInfo(message), new CommonCallback<String>() {
            @Override
            public void onSuccess(String devId) {
                LogUtils.d(CalsaFenRepository.TAG, "upload success:");
                // The returned id is stored and the row rewritten only when it is non-empty and
                // differs from the one already held, so a repeat upload that returns the same id
                // causes no database write.
                if (!TextUtils.isEmpty(devId) && !devId.equals(message.getDevId())) {
                    message.setDevId(devId);
                    DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(message);
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtils.d(CalsaFenRepository.TAG, "upload failed:" + msg);
            }
        });
    }

    /**
     * Queries the device status once, while no ability value is stored for the item. On failure,
     * -1 is stored as the ability value.
     */
    private void syncAudioConnectCenter(final String item, final String mac) {
        if (!this.deviceSettingsStore.hasAbility(mac, item)) {
            MbbCommand.getInstance().queryDeviceStatus(mac, new IRspListener<IntegerResult>() {
                @Override
                public void onSuccess(IntegerResult object) {
                    CalsaFenRepository.this.deviceSettingsStore.updateAbilityAsync(mac, item, object.getResult());
                }

                @Override
                public void onFailed(int errorCode) {
                    CalsaFenRepository.this.deviceSettingsStore.updateAbilityAsync(mac, item, -1);
                }
            });
        }
    }

    /**
     * Wraps loadSysDevices in a Runnable kept in bluetoothScanTask.
     */
    private Runnable createBluetoothScanTask() {
        return new Runnable() {
            @Override
            public final void run() {
                CalsaFenRepository.this.loadSysDevices();
            }
        };
    }

    /**
     * Forwards wear-state changes from the wear listener to CalsaFenManager without storing them
     * here.
     */
    private void updateWearState(String mac, int state) {
        this.deviceStore.onWearStateChange(mac, state);
    }

    /**
     * Wraps loadDbDevices in a Runnable kept in dbLoadTask.
     */
    private Runnable createDbLoadTask() {
        return new Runnable() {
            @Override
            public final void run() {
                CalsaFenRepository.this.loadDbDevices();
            }
        };
    }

    /**
     * Returns whether fetchDeviceInfo should go on to save and report the device. The mac
     * parameter receives the product id from fetchDeviceInfo and is used as the DbMainHelp lookup
     * key. When a record exists and something changed, the record is updated in memory here, and
     * saveDeviceToDb writes it.
     */
    private boolean applyDeviceInfo(DeviceInfo2 info, final String mac, DeviceMessage checkDb, String deviceMac) {
        String newSubModelId = info.getDeviceSubModelId();
        final String deviceName = info.getDeviceName();
        // A missing record or a missing sub-model id returns true without touching anything, so
        // saveDeviceToDb still creates or rewrites the record.
        if (checkDb == null || TextUtils.isEmpty(newSubModelId)) {
            return true;
        }
        // For example, an unchanged sub-model and name with a stored SN returns false, which skips
        // both the save and the privacy report.
        if (!isDeviceInfoChanged(checkDb, newSubModelId, deviceName)) {
            return false;
        }
        String subProdId = info.getDeviceSubModelId();
        DbMainHelp dbProductDao = DBDataHelper.getDbMainHelpDaoManager().queryDevice(mac);
        // With no DbMainHelp row, an empty prefix is passed to the image lookup.
        String prefix = dbProductDao != null ? dbProductDao.getSubProdIds() : "";
        final String imgUrl = ImageLoader.getInstance().resolveResourcePath(prefix, mac, subProdId, "iv_device_logo.png");
        LogUtils.d(TAG, "imgUrl=" + imgUrl);
        // The sub-model and image columns are written on the shared executor, and the same values
        // are set on checkDb, which saveDeviceToDb later writes in full.
        SharedInstanceHolder.getInstance().execute(() -> updateDeviceSubModel(deviceMac, newSubModelId, imgUrl));
        checkDb.setImgPath(imgUrl);
        checkDb.setLocalImgPath(imgUrl);
        checkDb.setSubModelId(newSubModelId);
        LogUtils.i(TAG, "newDeviceName length = %s", Integer.valueOf(deviceName.length()));
        checkDb.setDeviceName(deviceName);
        // A serial number is filled in only when none is stored and the new one passes
        // ProductHelper's check; an existing SN is never overwritten here.
        if (TextUtils.isEmpty(checkDb.getSn()) && ProductHelper.isSerialNumberValid(info.getDeviceSerial())) {
            LogUtils.i(TAG, "update valid SN");
            checkDb.setSn(info.getDeviceSerial());
        }
        // True when the image path has any non-digit character. It is passed as the hasLocal flag
        // of the list update.
        boolean isDeviceStatic = !TextUtils.isDigitsOnly(imgUrl);
        LogUtils.d(TAG, "getDeviceInfo imgUrl:" + imgUrl);
        pushCapabilityState(checkDb, true, this.bluetoothApi.isDeviceConnected(deviceMac), isDeviceStatic);
        return true;
    }

    /**
     * Capability sync runs only when DeviceAbilityManager reports it is enabled. The product
     * config is then loaded, and each pending tag is handled in applyAudioConfig.
     */
    private void fetchDeviceCapabilities(DeviceMessage checkDb) {
        if (!this.deviceSettingsStore.isEnabled()) {
            LogUtils.e(TAG, "No need to acquire device capabilities");
        } else if (checkDb != null) {
            this.deviceConfigApi.loadConfigAsync(checkDb.getProductId(),
                    configBean -> applyAudioConfig(checkDb, configBean));
        }
    }

    /**
     * Undoes one device locally: drops it from the cache, notifies the store, unregisters it from
     * the Bluetooth manager and deletes its database row. It runs on the shared executor through
     * removeDeviceAsync.
     */
    private void removeDeviceLocally(DeviceMessage message) {
        this.deviceMessageMap.remove(message.getDeviceMac());
        this.deviceStore.postDeviceRemove(message.getDeviceMac());
        this.bluetoothApi.unregisterDevice(message.getDeviceMac());
        DBDataHelper.getDbDeviceMessageDaoManager().deleteDevice(message.getDeviceMac());
    }

    /**
     * Uploads only devices with a non-empty serial number and a product id that ProductHelper
     * recognises. A null message is only logged.
     */
    private void uploadDeviceIfSupported(DeviceMessage deviceMessage) {
        String str = TAG;
        LogUtils.d(str, "start uploadDeviceToCloud");
        if (deviceMessage != null) {
            if (TextUtils.isEmpty(deviceMessage.getSn())) {
                LogUtils.d(str, "uploadDeviceToCloud sn is null");
                return;
            }
            LogUtils.d(str, "addDevice start：deviceMessage");
            if (!ProductHelper.isKnownProduct(deviceMessage.getProductId())) {
                LogUtils.d(str, "device is not support");
            } else {
                // Only IllegalArgumentException is caught, so other exceptions from building the
                // upload still propagate.
                try {
                    uploadDeviceRecord(deviceMessage);
                } catch (IllegalArgumentException e) {
                    LogUtils.d(TAG, "upload device fail:");
                }
            }
        }
    }

    /**
     * Returns false only when a valid address is absent from a non-null bond list. Null input, an
     * address that stays invalid after decryption, or a null bond list all return true, so
     * loadDbDevices keeps the record rather than removing it.
     */
    private boolean checkDeviceIfBonded(DeviceMessage deviceMessage) {
        if (deviceMessage == null) {
            LogUtils.i(TAG, "checkDeviceIfBounded:deviceMessage is null");
            return true;
        }
        String curMac = deviceMessage.getDeviceMac();
        // Stored addresses that fail the format check are run through AddressConverter.decrypt,
        // and the result is checked again.
        if (!BluetoothUtils.checkMac(curMac)) {
            curMac = AddressConverter.decrypt(curMac);
        }
        if (!BluetoothUtils.checkMac(curMac)) {
            LogUtils.i(TAG, "checkDeviceIfBounded:the mac address is incorrect.");
            return true;
        }
        // The addresses from the bond list are compared against the decrypted form, curMac.
        Set<String> bondDevice = this.bluetoothApi.getBondedDeviceAddresses();
        if (bondDevice == null) {
            LogUtils.i(TAG, "checkDeviceIfBounded:bondList is null");
            return true;
        }
        for (String str : bondDevice) {
            if (curMac.equals(str)) {
                boolean isConnected = this.bluetoothApi.isDeviceConnected(curMac);
                // Connection state 2 is written when the audio link is up and 0 when it is not.
                // The message is then cached under the decrypted address before listeners are
                // registered.
                deviceMessage.setConnState(isConnected ? 2 : 0);
                this.deviceMessageMap.put(curMac, deviceMessage);
                pushDeviceState(deviceMessage, true, isConnected);
                fetchDeviceConfig(curMac);
                initDeviceCardData(curMac);
                // A device that has no cloud id yet is uploaded only while connected.
                if (TextUtils.isEmpty(deviceMessage.getDevId()) && isConnected) {
                    uploadDeviceIfSupported(deviceMessage);
                }
                return true;
            }
        }
        LogUtils.i(TAG, "checkDeviceIfBounded:mac is not in bondList");
        return false;
    }

    /**
     * Reads identity data from the device over the data channel. Model, model id and product id
     * are derived through ProductHelper. An unrecognised product makes the app drop the device.
     */
    private void fetchDeviceInfo(final String deviceMac) {
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        MbbCommand.getInstance().queryCodecInfo(deviceMac, new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 deviceInfo) {
                // The address and the system-side name overwrite what the device reported, so
                // later steps store the system name.
                deviceInfo.setDeviceBtMac(deviceMac);
                deviceInfo.setDeviceName(BluetoothDeviceHelper.getDeviceName(deviceMac));
                String tempModelId = deviceInfo.getDeviceModel();
                String modelId = ProductHelper.getModelId(tempModelId);
                String deviceProductId = ProductHelper.getProductId(modelId);
                LogUtils.d(CalsaFenRepository.TAG,
                        "onSuccess:" + deviceProductId + ",tempModelId = " + tempModelId + ",modelId = " + modelId);
                deviceInfo.setDeviceProductId(deviceProductId);
                deviceInfo.setDeviceModelId(modelId);
                // An unknown product disconnects SPP and unregisters the address, and nothing is
                // written to the database.
                if (!ProductHelper.isKnownProduct(deviceProductId)) {
                    CalsaFenRepository.this.removeUnsupportedDevice(deviceMac);
                    return;
                }
                LogUtils.i(CalsaFenRepository.TAG, "checkDb mac = %s", BluetoothUtils.convertMac(deviceMac));
                // The database row, not the in-memory cache, decides whether this is a new device
                // or an update.
                DeviceMessage checkDb = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMac);
                LogUtils.i(CalsaFenRepository.TAG, "checkDb = %s", checkDb);
                // The product id is passed in the mac slot of both calls. saveDeviceToDb uses it
                // as the config key when the record is new.
                if (CalsaFenRepository.this.applyDeviceInfo(deviceInfo, deviceProductId, checkDb, deviceMac)) {
                    CalsaFenRepository.this.saveDeviceToDb(deviceInfo, deviceProductId, checkDb, deviceMac);
                    LogUtils.d(CalsaFenRepository.TAG, "PSI:getDeviceInfo:checkReportPSI");
                    CalsaFenRepository.this.reportPrivacyStatement(deviceMac);
                }
            }

            @Override
            public void onFailed(int errorCode) {
            }
        });
    }

    /**
     * Copies per-product flags from the config onto the cached message. The four fields are only
     * written inside the battery check, so a config without a battery section leaves them as they
     * were, and a config without a SyvaRo section writes all three noise flags as false.
     */
    private void applyDeviceConfig(String deviceMac, ConfigBean configBean) {
        if (configBean != null) {
            boolean isSupportSyvaRo = false;
            boolean isSupportOldProtocal = false;
            boolean isSupportSimpleSyvaRo = false;
            if (configBean.getSyvaRo() != null) {
                isSupportSyvaRo = configBean.getSyvaRo().isSupportSyvaRo();
                isSupportOldProtocal = configBean.getSyvaRo().isSupportOldProtocal();
                isSupportSimpleSyvaRo = configBean.getSyvaRo().isSupportSimpleSyvaRo();
            }
            DeviceMessage deviceMessage = getDeviceMessage(deviceMac);
            if (deviceMessage != null) {
                if (configBean.getBattery() != null) {
                    deviceMessage.setDoubleBattery(configBean.getBattery().isSupportDoubleEar());
                    deviceMessage.setIsSupportNoise(isSupportSyvaRo);
                    deviceMessage.setSupportOldProtocol(isSupportOldProtocal);
                    deviceMessage.setIsSupportSimpleNoise(isSupportSimpleSyvaRo);
                }
            }
        }
    }

    /**
     * Called only for addresses whose audio link is up. With no database row, full listener setup
     * and connection happen through initDeviceCardData. With a row, SPP is started if needed and
     * the device is shown online.
     */
    private void validateConnectedDevice(String curMac) {
        DeviceMessage checkDb = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(curMac);
        LogUtils.d(TAG, "validationAtConnectedBR isConnected device checkDb = " + (checkDb == null));
        if (checkDb == null) {
            initDeviceCardData(curMac);
        } else {
            // SPP is requested only when the data channel is not already at state 3 and the audio
            // link is still up.
            if (this.bluetoothApi.getSppConnectState(curMac) != 3 && this.bluetoothApi.isDeviceConnected(curMac)) {
                if (!HwAudioDeviceChecker.isHwAudioDeviceByMac(curMac)) {
                    LogUtils.i(TAG, "validationAtConnectedBR find not support device");
                    this.bluetoothApi.unregisterDevice(curMac);
                    return;
                }
                connectSpp(curMac);
            }
            // Marks the stored device online even if SPP was not started above.
            updateDeviceState(checkDb, true);
        }
        // This is re-read after any connectSpp call. Refresh and the privacy report run only when
        // the data channel is already at state 3; otherwise onDataChannelState does them later.
        if (this.bluetoothApi.getSppConnectState(curMac) == 3) {
            refreshRequiredInfo(curMac);
            LogUtils.d(TAG, "PSI:addDevice:checkReportPSI");
            reportPrivacyStatement(curMac);
        }
    }

    /**
     * The caller passes the address, the new sub-model id and the image URL. The URL goes into
     * both image columns, matching setImgPath and setLocalImgPath in applyDeviceInfo.
     */
    private static void updateDeviceSubModel(String devId, String img, String imagePath) {
        DBDataHelper.getDbDeviceMessageDaoManager().updateDeviceSubModel(devId, img, imagePath, imagePath);
    }

    /**
     * Runs after checkCloudDevices, so any records it just added are already in the database when
     * the removal check runs.
     */
    private void checkAllDbDevices(List<DeviceInfo2> deviceInfos) {
        for (DeviceMessage deviceMessage : DBDataHelper.getDbDeviceMessageDaoManager().queryAllDevice()) {
            removeUnlistedDevice(deviceMessage, deviceInfos);
        }
    }

    /**
     * Runs the HFP handling first (event dispatch and online/offline update), then posts the A2DP
     * state for a cached device.
     */
    private void onA2dpStateChanged(int state, String deviceMac) {
        onHfpStateChanged(state, deviceMac);
        updateA2dpDevice(deviceMac, state);
    }

    /**
     * Only state 0 changes anything, and only for a cached device. The ACL event is still
     * dispatched first for every device.
     */
    private void onAclStateChanged(int state, String mac) {
        LogUtils.d(TAG, "mac = " + BluetoothUtils.convertMac(mac) + "--state = " + state);
        this.deviceStore.dispatchDeviceEvent(mac, this.bluetoothApi.getDeviceStates(mac));
        if (getDeviceMessage(mac) == null) {
            return;
        }
        // State 2 is accepted without logging; any other non-zero state is only logged.
        if (state != 0) {
            if (state != 2) {
                LogUtils.i(TAG, "other state: %s", Integer.valueOf(state));
            }
        } else {
            updateConnectionState(mac, state);
        }
    }

    /**
     * deviceMac is the address the bond event reports; curMac is the address the listener was
     * registered for. The event is dispatched under curMac, and the unbond cleanup uses deviceMac.
     */
    private void handleBondChange(String deviceMac, int state, String curMac) {
        this.deviceStore.dispatchDeviceEvent(curMac, this.bluetoothApi.getDeviceStates(curMac));
        // Only BOND_NONE, a completed unbond, clears anything.
        if (state != BluetoothDevice.BOND_NONE) {
            return;
        }
        LogUtils.d(TAG, "onBondStateChange:unBondMac = " + BluetoothUtils.convertMac(deviceMac));
        this.deviceMessageMap.remove(deviceMac);
        // Resets the value stored under the hashed address to 0 so the preference entry no longer
        // holds data for this device.
        PreferenceStore.getInstance().putLong(KeyUtils.hashPassword(deviceMac), 0L);
        this.deviceStore.postDeviceRemove(deviceMac);
    }

    /**
     * The EQ query is sent only when the eqmode ability or its revision is missing, so a fully
     * known device is not asked again.
     */
    private void checkCynoNo(String deviceMac) {
        if (this.cynoNoApi == null) {
            LogUtils.d(TAG, "cynoNoService is null");
        } else if (!this.deviceSettingsStore.hasAbility(deviceMac, "eqmode") || !this.deviceSettingsStore.hasRevision(deviceMac)) {
            LogUtils.i(TAG, "checkCynoNo:");
            // The listener is registered before the query so that the result of getCynoNo is
            // caught.
            registerEqListener(deviceMac);
            this.cynoNoApi.getCynoNo(deviceMac);
        }
    }

    /**
     * Registered under TAG, the same key unregisterEqListener removes. Each call builds a listener
     * bound to the deviceMac it was given.
     */
    private void registerEqListener(final String deviceMac) {
        CynoNoService cynoNoService = this.cynoNoApi;
        if (cynoNoService == null) {
            LogUtils.d(TAG, "cynoNoService is null");
        } else {
            cynoNoService.registerEqChangeListener(TAG, new CynoNoService.IEqGetAdjustListener() {
                @Override
                public <T> void onEqSupportAndModeResult(boolean isFixed, boolean isSupport, int eqMode, ArrayList<T> arrayList) {
                    LogUtils.d(CalsaFenRepository.TAG, "checkCynoNo isSupport:" + isSupport + ",eqMode:" + eqMode);
                    // The eqmode ability is stored as 1 when supported and 2 when not. The
                    // revision is saved only when the mode is both supported and fixed.
                    CalsaFenRepository.this.deviceSettingsStore.updateAbilityAsync(deviceMac, "eqmode", isSupport ? 1 : 2);
                    if (isSupport && isFixed) {
                        CalsaFenRepository.this.deviceSettingsStore.setRevision(deviceMac, eqMode);
                    }
                }
            });
        }
    }

    /**
     * Handles data-channel state changes for one registered device. State 3 runs the
     * once-per-connection setup. Any other state resets the guard and the stored states, and state
     * 0 also marks the device offline.
     */
    private void onDataChannelState(int state, final String deviceMac) {
        LogUtils.d(TAG, "onDataChannelChanged：mac = " + BluetoothUtils.convertMac(deviceMac) + "--state = " + state);
        DeviceStatusReporter.reportConnectStatus(deviceMac, state);
        this.deviceStore.dispatchDeviceEvent(deviceMac, this.bluetoothApi.getDeviceStates(deviceMac));
        // The online update and the OTA flag init run on every state-3 event, before the guard
        // below.
        if (state == 3) {
            updateDeviceState(getDeviceMessage(deviceMac), true);
            OtaService otaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
            if (otaService != null) {
                otaService.silentFlagSyncInit(deviceMac);
            } else {
                LogUtils.e(TAG, "otaService is null");
            }
            // handle each data channel connection only once
            Integer connectedCount = this.connectedCountMap.get(deviceMac);
            // For example, a second state-3 event with no disconnect in between finds 1 here and
            // returns, so the dotting report, info fetch and refresh run only once.
            if (connectedCount != null && connectedCount.intValue() == 1) {
                return;
            }
            BiReportUtils.dottingMac(deviceMac, "oper_key", "01432001");
            this.connectedCountMap.put(deviceMac, 1);
            if (getDeviceMessage(deviceMac) != null) {
                LogUtils.d(TAG, "onSppConnected -- a2fp/hfp state:" + this.bluetoothApi.isDeviceConnected(deviceMac));
                updateDeviceState(getDeviceMessage(deviceMac), true);
                // A cached device with no sub-model id is re-queried for info. A device missing
                // from the cache is queried too, which can create its record through
                // saveDeviceToDb.
                if (TextUtils.isEmpty(getDeviceMessage(deviceMac).getSubModelId())) {
                    LogUtils.d(TAG, "subModelId is null==");
                    fetchDeviceInfo(deviceMac);
                }
                LogUtils.d(TAG, "PSI:onDataChannelChanged:checkReportPSI");
                reportPrivacyStatement(deviceMac);
            } else {
                LogUtils.d(TAG, "getDeviceMessage is null!!");
                fetchDeviceInfo(deviceMac);
            }
            // Battery, wear, A2DP and capability data are refreshed for both cached and new
            // devices.
            refreshRequiredInfo(deviceMac);
            return;
        }
        if (state == 0) {
            updateDeviceState(getDeviceMessage(deviceMac), false);
        }
        // Every non-3 state, not just 0, re-arms the state-3 handling for the next connection and
        // clears the stored ability states.
        this.connectedCountMap.put(deviceMac, 0);
        this.deviceSettingsStore.resetStates(deviceMac);
    }

    /**
     * The event is dispatched to CalsaFenManager first, then the cached device's online state is
     * updated.
     */
    private void onHfpStateChanged(int state, String mac) {
        LogUtils.d(TAG, "mac = " + BluetoothUtils.convertMac(mac) + "--state = " + state);
        this.deviceStore.dispatchDeviceEvent(mac, this.bluetoothApi.getDeviceStates(mac));
        updateConnectionState(mac, state);
    }

    private void notifyDeviceUpdated(String callBackMac) {
    }

    /**
     * Registers the address with the Bluetooth manager and keeps it registered only while the
     * audio link is up. A registered, linked device goes on to validateConnectedDevice.
     */
    private void prepareValidation(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        this.bluetoothApi.addDevice(mac);
        // An address with no audio link is unregistered again at once, so it does not stay in the
        // manager.
        if (!this.bluetoothApi.isDeviceConnected(mac)) {
            this.bluetoothApi.unregisterDevice(mac);
            return;
        }
        LogUtils.i(TAG, "prepareForValidation validationAtConnectedBR curMac = %s", BluetoothUtils.convertMac(mac));
        validateConnectedDevice(mac);
    }

    /**
     * The privacy report runs only when the helper service exists, the user has agreed, the device
     * is cached and the OTA service exists. Each missing step is logged and stops the report.
     */
    private void reportPrivacyStatement(String deviceMac) {
        LogUtils.d(TAG, "PSI:checkReportPSI");
        this.privacyStatementService = FentaViaHelper.getService(PrivacyAgreementView.class, "/privacystatement/service/PrivacyStatementHelper");
        if (this.privacyStatementService == null) {
            LogUtils.e(TAG, "PSI:privacyStatementApiService is null");
        } else if (!this.privacyStatementService.isAgreeStatement()) {
            LogUtils.e(TAG, "PSI:getRequiredInfo has_agree_hw_statement is false");
        } else {
            DeviceMessage deviceMessage = getDeviceMessage(deviceMac);
            if (deviceMessage == null) {
                LogUtils.e(TAG, "PSI:deviceMessage is null");
                return;
            }
            OtaService otaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
            if (otaService == null) {
                LogUtils.e(TAG, "PSI:otaService is null");
                return;
            }
            LogUtils.d(TAG, "PSI:otaService checkReportPSI");
            // Model, serial number, software version and address come from the cached message as
            // they stand, so a missing SN is passed on as it is.
            otaService.checkReportPSI(deviceMessage.getDeviceModel(), deviceMessage.getSn(), deviceMessage.getDeviceSoftVersion(), deviceMessage.getDeviceMac());
        }
    }

    /**
     * Dispatches one pending capability tag from the product config to its sync routine. Empty and
     * unknown tags do nothing.
     */
    private void applyAudioConfigItem(DeviceMessage message, String item) {
        if (TextUtils.isEmpty(item)) {
            return;
        }
        final String deviceMac = message.getDeviceMac();
        switch (item) {
            case "wear_detection":
                if (this.solvoRiaApi == null) {
                    LogUtils.w(TAG, "unSupport wear detection, please check if the module is imported");
                    break;
                }
                syncSolvoRia(item, deviceMac, message.getProductId());
                break;
            case "noice_control":
                refreshNoiseState(deviceMac, false);
                break;
            case "hdrecord":
                if (this.hdRecordApi == null) {
                    LogUtils.w(TAG, "unSupport hdrecord detection, please check if the module is imported");
                    break;
                }
                // The HD-record item is added every time. After that, the ability is queried
                // first, then the state, and nothing is queried when both are stored.
                this.hdRecordApi.addItem(this.hdRecordCallback, deviceMac);
                if (!this.deviceSettingsStore.hasAbility(deviceMac, item)) {
                    this.hdRecordApi.showDeviceName(deviceMac);
                } else if (!this.deviceSettingsStore.hasState(deviceMac, item)) {
                    this.hdRecordApi.showMessage(deviceMac);
                } else {
                    LogUtils.d(TAG, "hd cap and state already save");
                }
                break;
            case "old_noice_control":
                refreshNoiseState(deviceMac, true);
                break;
            case "eqmode":
                checkCynoNo(deviceMac);
                break;
            case "audio_connect_center":
                syncAudioConnectCenter(item, deviceMac);
                break;
            default:
                break;
        }
    }

    /**
     * Callers check that solvoRiaApi is non-null. The ability is fetched before the state,
     * and each is fetched only while missing.
     */
    private void syncSolvoRia(final String item, final String deviceMac, String deviceProductId) {
        // The ability query stores both ability and state through applySolvoRiaState. The
        // state-only query goes through saveSolvoRia.
        if (!this.deviceSettingsStore.hasAbility(deviceMac, item)) {
            this.solvoRiaApi.queryVersion(deviceMac, deviceProductId,
                    (str, i) -> applySolvoRiaState(str, i));
        } else if (!this.deviceSettingsStore.hasState(deviceMac, item)) {
            this.solvoRiaApi.queryDeviceState(deviceMac, (str, i) -> saveSolvoRia(str, i));
        } else {
            LogUtils.d(TAG, "wear state already save");
        }
    }

    /**
     * With the "connect_window_switch" preference on, SPP is requested unconditionally. Otherwise
     * the manager is asked to connect only when the app is in the foreground.
     */
    private void connectSpp(String deviceMac) {
        if (this.bluetoothApi == null) {
            LogUtils.e(TAG, "BluetoothApi not init");
        } else if (PreferenceStore.getInstance().getBoolean("connect_window_switch", false)) {
            LogUtils.d(TAG, "When connect switch is open. others can connecting SPP");
            this.bluetoothApi.connectSpp(deviceMac);
        } else {
            this.bluetoothApi.connectSppIfForeground(deviceMac);
        }
    }

    private void refreshWearState(String btAddress) {
        if (this.solvoRiaApi == null) {
            LogUtils.w(TAG, "unSupport wear detection, please check if the module is imported");
            return;
        }
        // The wear state is read synchronously from the wear service and passed on without being
        // stored.
        int wearableState = this.solvoRiaApi.getEarphoneState(btAddress);
        LogUtils.i(TAG, "%s wearState: %s", BluetoothUtils.convertMac(btAddress), Integer.valueOf(wearableState));
        this.deviceStore.onWearStateChange(btAddress, wearableState);
    }

    /**
     * Sets up one device, in order: address registration and state listeners, the notify listener,
     * the wear listener, capability and hand notifications, the device service, and finally
     * connection. Connecting last means the listeners are in place before any state-3 event
     * arrives.
     */
    private void initDeviceCardData(final String deviceMac) {
        LogUtils.d(TAG, "initDeviceCardData");
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.e(TAG, "Trying to register empty device");
            return;
        }
        // registerBondCallbacks also calls addDevice, so the address is registered before the
        // listeners that depend on it.
        registerBondCallbacks(deviceMac);
        registerReportListener(deviceMac);
        listenWearState(deviceMac);
        TransportBigDataUtils.capabilityNotifyListener(deviceMac);
        TransportBigDataUtils.handNotifyListener(deviceMac);
        this.deviceStore.addDeviceService(deviceMac);
        connectDeviceIfNeeded(deviceMac);
    }

    /**
     * Deletes a stored record only when no cloud entry carries its devId and its address is not in
     * the current bond list. For example, a record without devId that is still bonded is kept.
     */
    private void removeUnlistedDevice(DeviceMessage deviceMessage, List<DeviceInfo2> deviceInfos) {
        if (!(deviceMessage == null || !BluetoothUtils.checkMac(deviceMessage.getDeviceMac()))) {
            for (DeviceInfo2 deviceInfo : deviceInfos) {
                // A cloud entry with a null or empty id never matches, so a record whose devId is
                // null is matched only through the bond list.
                if (!(deviceInfo == null || TextUtils.isEmpty(deviceInfo.getDeviceId()) || !deviceInfo.getDeviceId().equals(deviceMessage.getDevId()))) {
                    return;
                }
            }
            // A null bond list skips this check and allows the deletion.
            Set<String> bondDevice = this.bluetoothApi.getBondedDeviceAddresses();
            if (bondDevice != null) {
                for (String bondMac : bondDevice) {
                    if (BluetoothUtils.checkMac(bondMac) && deviceMessage.getDeviceMac().equals(bondMac)) {
                        return;
                    }
                }
            }
            DBDataHelper.getDbDeviceMessageDaoManager().deleteDevice(deviceMessage.getDeviceMac());
            this.deviceStore.postDeviceRemove(deviceMessage.getDeviceMac());
        }
    }

    /**
     * Old-protocol noise query. The reply is stored as the ability type and as the noise state on
     * the cached message for btAddress.
     */
    private void refreshSyvaRo(String btAddress, final DeviceMessage message) {
        MbbCommand.getInstance().querySyvaRo(message.getDeviceMac(), new IRspListener<AncControlInfo>() {
            @Override
            public void onSuccess(AncControlInfo object) {
                LogUtils.d(CalsaFenRepository.TAG, object + "============object======");
                if (object == null) {
                    return;
                }
                CalsaFenRepository.this.deviceSettingsStore.setType(message.getDeviceMac(), object.getResult());
                // This reads the cache again when the reply arrives, not the message passed in.
                CalsaFenRepository.this.getDeviceMessage(btAddress).setNoiseState(object.getResult());
                CalsaFenRepository.this.notifyDeviceUpdated(btAddress);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(CalsaFenRepository.TAG, errorCode + "============errorCode======");
            }
        });
    }

    /**
     * Receives every notify frame for the address under the "CalsaFen" key and routes it to
     * handleDeviceReport.
     */
    private void registerReportListener(final String deviceMac) {
        this.bluetoothApi.registerNotifyListener(deviceMac, "CalsaFen",
                receiveDataEvent -> handleDeviceReport(deviceMac, receiveDataEvent));
    }

    /**
     * Handles group-43 reports. Code 84 with status 1 raises the floating-window flag. Noise
     * updates apply only to noise-capable devices.
     */
    private void handleIntelligentReport(String deviceMac, ReceiveDataEvent result) {
        if (result.getCode() == 84) {
            LogUtils.d(TAG, "music is floating window");
            // Any status value other than 1 sends no notification at all, including no false
            // notification.
            if (ProtocolCommands.parseStatus(result.getAppData()).getValue() == 1) {
                this.deviceStore.notifyFloatingChange(true);
            }
        }
        if (getDeviceMessage(deviceMac).getIsSupportNoise()) {
            // Code 3 is parsed as a noise report only for old-protocol devices. Code 42 is parsed
            // for any noise-capable device, old protocol or not.
            if (getDeviceMessage(deviceMac).isSupportOldProtocol() && result.getCode() == 3) {
                AncControlInfo fit = ProtocolCommands.parseSetNoiseMode(result.getAppData());
                LogUtils.d(TAG, "Report noise: " + fit.getResult());
                getDeviceMessage(deviceMac).setNoiseState(fit.getResult());
            } else if (result.getCode() == 42) {
                // The two-byte reply carries both the ANC mode and the supported items, and both
                // are stored.
                EqualizerState equalizerState = ProtocolCommands.parseTwoByteResult(result.getAppData());
                LogUtils.d(TAG, "Report noise: " + equalizerState.getAncMode());
                getDeviceMessage(deviceMac).setNoiseState(equalizerState.getAncMode());
                this.deviceSettingsStore.setSupportedItems(deviceMac, equalizerState.getSupportedItems());
            } else {
                LogUtils.i(TAG, "intelligentBusinessHandle getCommandID = %s", Integer.valueOf(result.getCode()));
            }
        }
    }

    /**
     * The checks run in order, and the first difference found returns true. An empty stored SN
     * also counts as a change, so applyDeviceInfo gets a chance to fill in the serial number.
     */
    private boolean isDeviceInfoChanged(DeviceMessage checkDb, String newSubModelId, String newDeviceName) {
        if (!TextUtils.equals(newSubModelId, checkDb.getSubModelId())) {
            LogUtils.i(TAG, "device sub model id change, %s -> %s", checkDb.getSubModelId(), newSubModelId);
            return true;
        } else if (!TextUtils.equals(newDeviceName, checkDb.getDeviceName())) {
            LogUtils.i(TAG, "device name change, %d -> %d", Integer.valueOf(checkDb.getDeviceName() != null ? checkDb.getDeviceName().length() : 0), Integer.valueOf(newDeviceName.length()));
            return true;
        } else if (TextUtils.isEmpty(checkDb.getSn())) {
            // For example, matching sub-model and name with no stored SN return true here.
            LogUtils.i(TAG, "db device sn is empty");
            return true;
        } else {
            LogUtils.i(TAG, "device no change");
            return false;
        }
    }

    /**
     * Registers the address and one state listener keyed "CalsaFen". The listener routes bond,
     * A2DP, HFP, data-channel and ACL events for deviceMac to the handlers in this class.
     */
    private void registerBondCallbacks(final String deviceMac) {
        this.bluetoothApi.addDevice(deviceMac);
        this.bluetoothApi.addConnectStateListener(deviceMac, "CalsaFen", new BluetoothStateListener() {
            @Override
            public void onBondStateChanged(String mac, int state) {
                CalsaFenRepository.this.handleBondChange(mac, state, deviceMac);
            }

            @Override
            public void onDeviceA2DPChanged(int state) {
                CalsaFenRepository.this.onA2dpStateChanged(state, deviceMac);
            }

            @Override
            public void onDeviceHFPChanged(int state) {
                CalsaFenRepository.this.onHfpStateChanged(state, deviceMac);
                // Only state 2 can trigger the HFP-connected notification.
                if (state != 2) {
                    return;
                }
                // ignore HFP connections reported within a second of creation
                if (SystemClock.elapsedRealtime() - CalsaFenRepository.this.startTime > 1000) {
                    // For example, an HFP connect reported 800 ms after this object was created is
                    // not forwarded, but one reported at 1500 ms is.
                    CalsaFenRepository.this.deviceStore.onHfpConnected(deviceMac);
                }
            }

            @Override
            public void onDeviceDataChannelChanged(int state) {
                CalsaFenRepository.this.onDataChannelState(state, deviceMac);
            }

            @Override
            public void onDeviceACLChanged(int state) {
                CalsaFenRepository.this.onAclStateChanged(state, deviceMac);
            }
        });
    }

    /**
     * A new device is added through its product config with connected=true, which also uploads it.
     * An existing record is rewritten, and if it has no cloud id it is shown and uploaded.
     */
    private void saveDeviceToDb(final DeviceInfo2 deviceInfo, final String mac, DeviceMessage checkDb, String deviceMac) {
        // The mac parameter holds the product id passed from fetchDeviceInfo, which is the key
        // loadConfigAsync needs.
        if (checkDb == null) {
            LogUtils.d(TAG, "checkDb is null==");
            this.deviceConfigApi.loadConfigAsync(mac, configBean -> checkDbUploadCloud(deviceInfo, configBean));
            return;
        }
        LogUtils.i(TAG, "checkDb is exist, update db");
        DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(checkDb);
        // A record that already has a cloud id is only saved, with no state push or upload.
        if (TextUtils.isEmpty(checkDb.getDevId())) {
            updateDeviceState(checkDb, this.bluetoothApi.isDeviceConnected(deviceMac));
            uploadDeviceIfSupported(checkDb);
            return;
        }
        LogUtils.d(TAG, "checkDb.getDevId() = " + checkDb.getDevId());
    }

    /**
     * Returns the index of the first entry with the same address string. It returns -1 for an
     * invalid address, a null or empty list, or no match.
     */
    private int indexOfDevice(String curMac, List<DeviceMessage> list) {
        if (!(!BluetoothUtils.checkMac(curMac) || list == null || list.size() <= 0)) {
            for (int i = 0; i < list.size(); i++) {
                DeviceMessage deviceMessage = list.get(i);
                if (deviceMessage != null && deviceMessage.getDeviceMac().equals(curMac)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * destroy is called on the wear service before the per-device wear listener is registered, and
     * updates go to updateWearState.
     */
    private void listenWearState(final String mac) {
        if (this.solvoRiaApi == null) {
            LogUtils.w(TAG, "unSupport wear detection, please check if the module is imported");
        } else {
            this.solvoRiaApi.destroy(ContextUtils.getContext());
            this.solvoRiaApi.registerWearListener(mac, state -> updateWearState(mac, state));
        }
    }

    /**
     * Newer-protocol noise query. It stores the ANC mode on the cached message for btAddress, and
     * the supported items in DeviceAbilityManager.
     */
    private void queryAncState(final String btAddress, final DeviceMessage message) {
        MbbCommand.getInstance().queryNoiseReductionMode(message.getDeviceMac(), new IRspListener<EqualizerState>() {
            @Override
            public void onSuccess(EqualizerState state) {
                // The reply is used without a null check, unlike refreshSyvaRo.
                int type = state.getAncMode();
                LogUtils.d(CalsaFenRepository.TAG, state.toString() + "============ancModelArray======" + type);
                CalsaFenRepository.this.getDeviceMessage(btAddress).setNoiseState(type);
                CalsaFenRepository.this.notifyDeviceUpdated(btAddress);
                CalsaFenRepository.this.deviceSettingsStore.setSupportedItems(btAddress, state.getSupportedItems());
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(CalsaFenRepository.TAG, errorCode + "============errorCode======");
            }
        });
    }

    /**
     * Path for a device read over the data channel, so it is stored as connected and uploaded.
     */
    private void checkDbUploadCloud(DeviceInfo2 deviceInfo, ConfigBean config) {
        LogUtils.d(TAG, "checkDeviceDbUploadCloud checkDb");
        addDeviceToDb(deviceInfo, config, true);
    }

    /**
     * Without an audio link, the device is only shown offline and no retry is scheduled. With a
     * link, SPP is either used as it stands (state 3) or requested, and a retry check always
     * follows one second later.
     */
    private void connectDeviceIfNeeded(String deviceMac) {
        if (!this.bluetoothApi.isDeviceConnected(deviceMac)) {
            LogUtils.d(TAG, "a2dp/hfp is not connected");
            pushDeviceState(getDeviceMessage(deviceMac), true, false);
            return;
        }
        // An already-open data channel skips connecting and goes straight to the info fetch. No
        // retry count is set on this path.
        if (this.bluetoothApi.getSppConnectState(deviceMac) == 3) {
            LogUtils.d(TAG, "SPP connect ==");
            fetchDeviceInfo(deviceMac);
            if (getDeviceMessage(deviceMac) != null) {
                updateDeviceState(getDeviceMessage(deviceMac), true);
            }
        } else {
            LogUtils.d(TAG, "connectDeviceSpp");
            connectSpp(deviceMac);
            // Arms the single retry used by retryConnectSpp.
            this.connectRetryMap.put(deviceMac, 1);
        }
        // Scheduled on both linked paths; retryConnectSpp decides whether a second attempt is
        // needed.
        ThreadUtils.schedule(new Runnable() {
            @Override
            public final void run() {
                CalsaFenRepository.this.retryConnectSpp(deviceMac);
            }
        }, 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Path for a bonded device known only from the cloud. It is stored with connected=false and is
     * not uploaded again.
     */
    private void checkDeviceFromCloud(DeviceInfo2 deviceInfo, ConfigBean config) {
        LogUtils.d(TAG, "checkDeviceFromCloud checkDb");
        addDeviceToDb(deviceInfo, config, false);
    }

    /**
     * Makes at most one extra SPP attempt. For example, with a count of 1 and the state not yet 3,
     * the count becomes 2 and connectSpp runs again; a later call finds 2 and stops.
     */
    private void retryConnectSpp(String deviceMac) {
        Integer count = this.connectRetryMap.get(deviceMac);
        if (this.bluetoothApi.getSppConnectState(deviceMac) != 3 && count != null && count.intValue() < 2) {
            this.connectRetryMap.put(deviceMac, 2);
            connectSpp(deviceMac);
        }
    }

    /**
     * Removes the single EQ listener registered under TAG, whichever device it was created for.
     */
    private void unregisterEqListener() {
        CynoNoService cynoNoService = this.cynoNoApi;
        if (cynoNoService == null) {
            LogUtils.d(TAG, "cynoNoService is null");
        } else {
            cynoNoService.unregisterEqChangeListener(TAG);
        }
    }

    /**
     * Disconnects SPP before unregistering, so the data channel is closed while the address is
     * still known to the manager.
     */
    private void removeUnsupportedDevice(String deviceMac) {
        LogUtils.w(TAG, "device is not support by current app, remove from cache");
        this.bluetoothApi.disconnectSpp(deviceMac);
        this.bluetoothApi.unregisterDevice(deviceMac);
    }

    /**
     * Builds a DeviceMessage from device info plus battery layout and caches it. It then starts
     * the config, state, upload, find-state, capability and battery steps. Invalid addresses are
     * ignored.
     */
    private void addDeviceToDb(DeviceInfo2 deviceInfo, ConfigBean config, boolean connected) {
        String curMac = deviceInfo.getDeviceBtMac();
        if (BluetoothUtils.checkMac(curMac)) {
            LogUtils.d(TAG, "addToDb deviceInfo = " + deviceInfo.toString());
            boolean isDoubleEar;
            boolean isBox;
            // Battery layout comes from the config when present. Otherwise it falls back to
            // ProductHelper's battery type: type 1 gives no box and no double ear, and any other
            // type gives both.
            if (config != null && config.getBattery() != null) {
                isDoubleEar = config.getBattery().isSupportDoubleEar();
                isBox = config.getBattery().isSupportBox();
            } else {
                int batteryType = ProductHelper.getBatteryType(deviceInfo.getDeviceProductId());
                LogUtils.i(TAG, "addToDb batteryType = %s", Integer.valueOf(batteryType));
                isBox = batteryType != 1;
                isDoubleEar = batteryType != 1;
            }
            LogUtils.i(TAG, "addToDb insertLocalData");
            // A null result from syncDevice stops the remaining steps.
            DeviceMessage deviceMessage = DeviceSyncUtils.syncDevice(deviceInfo, isDoubleEar, isBox, connected);
            if (deviceMessage != null) {
                LogUtils.d(TAG, "Adding device to list from BT SYS");
                deviceMessage.setDeviceMac(curMac);
                this.deviceMessageMap.put(curMac, deviceMessage);
                fetchDeviceConfig(deviceMessage.getDeviceMac());
                // Clears the "CHECKING" view tag on the address once the device is cached.
                this.bluetoothApi.unregisterViewTag(curMac, "CHECKING");
                updateDeviceState(deviceMessage, this.bluetoothApi.isDeviceConnected(curMac));
                // Only the data-channel path (connected=true) uploads. The cloud path already has
                // a cloud record.
                if (connected) {
                    uploadDeviceIfSupported(deviceMessage);
                }
                if (this.musicFmService != null) {
                    this.musicFmService.showFindState(curMac);
                }
                // Capabilities and battery are requested last, after the message is cached,
                // because their replies are written into the cached entry.
                fetchDeviceCapabilities(deviceMessage);
                fetchBattery(curMac);
            }
        }
    }

    /**
     * Applies HFP/ACL state to connection handling. State 2 always requests SPP, even for uncached
     * addresses. State 0 marks a cached device offline only once no audio profile remains
     * connected.
     */
    private void updateConnectionState(String deviceMac, int state) {
        if (BluetoothUtils.checkMac(deviceMac)) {
            if (getDeviceMessage(deviceMac) == null) {
                // For an uncached device, a state-2 event still starts SPP, which can lead to the
                // device being added through onDataChannelState.
                if (state == 2) {
                    connectSpp(deviceMac);
                    return;
                }
                return;
            }
            if (state == 2) {
                connectSpp(deviceMac);
                updateDeviceState(getDeviceMessage(deviceMac), true);
            } else if (state != 0) {
                LogUtils.d(TAG, "state = " + state);
            } else if (!this.bluetoothApi.isDeviceConnected(deviceMac)) {
                // For example, HFP dropping while A2DP is still up leaves the device shown online.
                updateDeviceState(getDeviceMessage(deviceMac), false);
            }
        }
    }

    /**
     * Stores wear state 1 as 1 and any other reply as 2.
     */
    private void saveSolvoRia(String mac, int solvoRiaSupport) {
        this.deviceSettingsStore.setState(mac, "wear_detection", solvoRiaSupport == 1 ? 1 : 2);
    }

    /**
     * Reads the current A2DP state and passes it to CalsaFenManager without caching it.
     */
    private void refreshA2dpState(final String mac) {
        int a2dpState = this.bluetoothApi.getA2dpConnectState(mac);
        LogUtils.i(TAG, "%s getA2dpState: %s", BluetoothUtils.convertMac(mac), Integer.valueOf(a2dpState));
        this.deviceStore.onA2dpStateChange(mac, a2dpState);
    }

    /**
     * Walks the bond list and validates each valid, supported address. Nothing happens when the
     * adapter is off or the bond list is null.
     */
    private void loadSysDevices() {
        if (!this.bluetoothAdapterHelper.isBluetoothEnabled()) {
            LogUtils.w(TAG, "Bluetooth adapter turned off");
            return;
        }
        // Clearing here means that the first data-channel connect after a scan runs its once-only
        // setup again for every device.
        this.connectedCountMap.clear();
        Set<String> bondList = this.bluetoothApi.getBondedDeviceAddresses();
        if (bondList == null) {
            return;
        }
        LogUtils.d(TAG, "getDeviceFromSys==success:" + bondList.size());
        for (String curMac : bondList) {
            if (!BluetoothUtils.checkMac(curMac)) {
                LogUtils.i(TAG, "getBluetoothTask mac is invalid");
            } else if (!HwAudioDeviceChecker.isHwAudioDeviceByMac(curMac)) {
                LogUtils.i(TAG, "getBluetoothTask find not support device");
            } else {
                LogUtils.i(TAG, "prepareForValidation device");
                prepareValidation(curMac);
            }
        }
    }

    /**
     * Posts an A2DP change together with the cached message. Uncached devices are logged and
     * skipped.
     */
    private void updateA2dpDevice(String mac, int state) {
        if (BluetoothUtils.checkMac(mac)) {
            DeviceMessage deviceMessage = getDeviceMessage(mac);
            if (deviceMessage == null) {
                LogUtils.e(TAG, "getDeviceMessage failed");
                return;
            }
            LogUtils.i(TAG, "%s a2dpStateChange: %s", BluetoothUtils.convertMac(mac), Integer.valueOf(state));
            this.deviceStore.postA2dpState(deviceMessage, state);
        }
    }

    /**
     * Replays stored devices. With the adapter off, each is shown offline. With it on, bonded
     * devices are cached and set up, and records whose address is no longer bonded are reported
     * removed.
     */
    private void loadDbDevices() {
        List<DeviceMessage> localDevices = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDevice();
        LogUtils.d(TAG, "getDeviceFromDb==success");
        if (localDevices != null) {
            for (DeviceMessage deviceMessage : localDevices) {
                if (deviceMessage != null) {
                    if (!this.bluetoothAdapterHelper.isBluetoothEnabled()) {
                        updateDeviceState(deviceMessage, false);
                    } else if (!checkDeviceIfBonded(deviceMessage)) {
                        LogUtils.i(TAG, "found device is unBounded,delete the device: %s", BluetoothUtils.convertMac(deviceMessage.getDeviceMac()));
                        // Only the store is notified here; the database row is not deleted by this
                        // path.
                        this.deviceStore.onDeviceRemoved(deviceMessage);
                    }
                }
            }
        }
    }

    /**
     * Always sends hasInfo as true and hasLocal as false through pushDeviceState.
     */
    private void updateDeviceState(DeviceMessage deviceMessage, boolean isOnline) {
        pushDeviceState(deviceMessage, true, isOnline);
    }

    /**
     * collectPendingTags selects the items still to sync from the config, and each is dispatched
     * in order. A null or empty list stops here.
     */
    private void applyAudioConfig(DeviceMessage deviceMessage, ConfigBean config) {
        List<String> itemList = this.deviceConfigApi.collectPendingTags(config);
        if (itemList == null || itemList.size() == 0) {
            LogUtils.i(TAG, "check size null");
            return;
        }
        LogUtils.i(TAG, "getAudioConfig:%s", Integer.valueOf(itemList.size()));
        for (String item : itemList) {
            applyAudioConfigItem(deviceMessage, item);
        }
    }

    /**
     * The hasLocal flag is always false on this path; applyDeviceInfo is the one caller that
     * passes a computed value.
     */
    private void pushDeviceState(DeviceMessage deviceMessage, boolean hasInfo, boolean isOnline) {
        pushCapabilityState(deviceMessage, hasInfo, isOnline, false);
    }

    /**
     * Reconciles one cloud entry with the database. A missing record is created only for a bonded
     * address. An existing record is updated when the cloud id differs or when it lacks a name the
     * cloud has.
     */
    private void syncCloudDevice(DeviceInfo2 deviceInfo) {
        if (deviceInfo != null) {
            final String curMac = deviceInfo.getDeviceBtMac();
            // Entries without a valid address or a product id are skipped, because the product id
            // is needed to load the config.
            if (BluetoothUtils.checkMac(curMac) && !TextUtils.isEmpty(deviceInfo.getDeviceProductId())) {
                LogUtils.d(TAG, "checkDeviceFromCloud:" + BluetoothUtils.convertMac(curMac));
                DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(curMac);
                if (deviceMessage == null) {
                    if (BluetoothDeviceHelper.isBonded(curMac)) {
                        this.deviceConfigApi.loadConfigAsync(deviceInfo.getDeviceProductId(),
                                configBean -> checkDeviceFromCloud(deviceInfo, configBean));
                    }
                } else {
                    boolean needUpdate = false;
                    String devId = deviceInfo.getDeviceId();
                    String name = deviceInfo.getDeviceName();
                    // The name condition is checked only when the id matches or the cloud id is
                    // empty.
                    if (!TextUtils.isEmpty(devId) && !devId.equals(deviceMessage.getDevId())) {
                        needUpdate = true;
                    } else if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(deviceMessage.getDeviceName())) {
                        needUpdate = true;
                    }
                    if (needUpdate) {
                        // When an update is needed, both id and name are copied from the cloud
                        // entry as they are.
                        deviceMessage.setDevId(deviceInfo.getDeviceId());
                        deviceMessage.setDeviceName(deviceInfo.getDeviceName());
                        DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(deviceMessage);
                        updateDeviceState(deviceMessage, this.bluetoothApi.isDeviceConnected(deviceMessage.getDeviceMac()));
                    }
                }
            }
        }
    }

    /**
     * Updates with no message or no product id are dropped. This makes calls with a null cached
     * message, such as from connectDeviceIfNeeded, harmless.
     */
    private void pushCapabilityState(DeviceMessage deviceMessage, boolean hasInfo, boolean isOnline, boolean hasLocal) {
        if (deviceMessage != null && !TextUtils.isEmpty(deviceMessage.getProductId())) {
            this.deviceStore.postDeviceListChange(deviceMessage, hasInfo, isOnline, hasLocal);
        }
    }

    /**
     * Queries battery over the data channel. Success is stored as JSON on the cached message;
     * failure passes the error code to the store.
     */
    public void fetchBattery(String deviceMac) {
        MbbCommand.getInstance().queryDeviceAncInfo(deviceMac, new IRspListener<BatteryPercent>() {
            @Override
            public void onSuccess(BatteryPercent batteryPercent) {
                // The store is told about the result before the null checks, so it also receives a
                // null reply.
                CalsaFenRepository.this.deviceStore.onBatteryChange(deviceMac, batteryPercent);
                DeviceMessage deviceMessage = CalsaFenRepository.this.getDeviceMessage(deviceMac);
                if (deviceMessage == null) {
                    LogUtils.w(CalsaFenRepository.TAG, "getBattery fail deviceMessage is empty");
                } else if (batteryPercent == null) {
                    LogUtils.w(CalsaFenRepository.TAG, "getBattery fail object is empty");
                } else {
                    LogUtils.d(CalsaFenRepository.TAG, "Get device battery successful: " + batteryPercent.toString());
                    deviceMessage.setBattery(GsonUtils.objToJson(batteryPercent));
                    CalsaFenRepository.this.notifyDeviceUpdated(deviceMac);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                CalsaFenRepository.this.deviceStore.dispatchBatteryState(deviceMac, errorCode);
            }
        });
    }

    /**
     * Removes a device from every layer: local cache, database and manager (asynchronously), the
     * lists and the cloud record, and the EQ listener. Null input does nothing.
     */
    public void unregisterDevice(DeviceMessage deviceMessage) {
        if (deviceMessage != null) {
            String curMac = deviceMessage.getDeviceMac();
            LogUtils.d(TAG, "unregisterDevice==" + BluetoothUtils.convertMac(curMac));
            // The connectDevice call is made only for a valid address that is still bonded.
            if (BluetoothUtils.checkMac(curMac) && this.bluetoothApi.isDeviceBonded(curMac)) {
                DeviceSyncUtils.connectDevice(curMac);
            }
            // The local removal is queued on the executor, while the list and cloud removal below
            // run on the calling thread.
            removeDeviceAsync(deviceMessage);
            removeDeviceFromLists(deviceMessage);
            unregisterEqListener();
        }
    }

    /**
     * Runs loadDbDevices on the shared executor; clearCalsaFen can remove the queued task.
     */
    public void getDeviceFromDb() {
        LogUtils.d(TAG, "getDeviceFromDb");
        SharedInstanceHolder.getInstance().execute(this.dbLoadTask);
    }

    /**
     * Starts the system scan and bond tracking together.
     */
    public void getDeviceFromSys() {
        LogUtils.d(TAG, "getDeviceFromSys");
        boolean isBtPermitted = BtPermissionUtils.isBluetoothPermissionGranted(ContextUtils.getContext());
        // On Android 12 and later, nothing starts without the Bluetooth permission, including the
        // bond listener.
        if (AppUtils.isAndroid12OrLater && !isBtPermitted) {
            LogUtils.e(TAG, "isAndroid12 system and Bt Permissions not Granted");
        } else {
            SharedInstanceHolder.getInstance().execute(this.bluetoothScanTask);
            BluetoothBondManager.getInstance().registerBondListener("CalsaFen", this.bondStateCallback);
        }
    }

    /**
     * Cache lookup that returns null for malformed addresses without touching the map.
     */
    public DeviceMessage getDeviceMessage(String deviceMac) {
        if (BluetoothUtils.checkMac(deviceMac)) {
            return this.deviceMessageMap.get(deviceMac);
        }
        return null;
    }

    /**
     * Refreshes battery, wear, A2DP and find state for the address, and then capabilities.
     * Capabilities are loaded from the database row, so an address with no row skips that step.
     */
    public void refreshRequiredInfo(String btAddress) {
        LogUtils.i(TAG, "getRequiredInfo: %s", BluetoothUtils.convertMac(btAddress));
        fetchBattery(btAddress);
        refreshWearState(btAddress);
        refreshA2dpState(btAddress);
        if (getDeviceMessage(btAddress) != null) {
            if (this.musicFmService != null) {
                this.musicFmService.showFindState(btAddress);
            }
        }
        fetchDeviceCapabilities(DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(btAddress));
    }

    /**
     * Holds the static lock while iterating, so removeDeviceFromLists cannot change refreshDevices
     * during the walk.
     */
    public void refreshDeviceInfo() {
        synchronized (lock) {
            for (DeviceMessage refresh : this.refreshDevices) {
                if (refresh != null) {
                    refreshRequiredInfo(refresh.getDeviceMac());
                    LogUtils.d(TAG, "PSI:refreshDeviceInfo:checkReportPSI");
                    reportPrivacyStatement(refresh.getDeviceMac());
                }
            }
        }
    }

    /**
     * Queues removeDeviceLocally on the shared executor instead of running it on the caller's
     * thread.
     */
    public void removeDeviceAsync(DeviceMessage deviceMessage) {
        SharedInstanceHolder.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                CalsaFenRepository.this.removeDeviceLocally(deviceMessage);
            }
        });
    }

    /**
     * Clears gesture preferences keyed by the cloud id, removes the first entry with the same
     * address from each list under the lock, then deletes the cloud record if there is one.
     */
    public void removeDeviceFromLists(DeviceMessage removeDevice) {
        if (removeDevice != null) {
            GestureUtils.clearGestureSp(removeDevice.getDevId());
            synchronized (lock) {
                // Index lookup and removal share one lock block, so another locked block cannot
                // shift the list between them.
                int position = indexOfDevice(removeDevice.getDeviceMac(), this.refreshDevices);
                if (position != -1) {
                    this.refreshDevices.remove(this.refreshDevices.get(position));
                }
            }
            synchronized (lock) {
                int position2 = indexOfDevice(removeDevice.getDeviceMac(), this.removableDevices);
                if (position2 != -1) {
                    this.removableDevices.remove(this.removableDevices.get(position2));
                }
            }
            deleteDeviceFromCloud(removeDevice);
        }
    }

    /**
     * Drops queued addresses and stops bond tracking. It also takes the two load tasks off the
     * shared executor, using the same Runnable instances that were queued.
     */
    public void clearCalsaFen() {
        LinkedList<String> linkedList = this.pendingMacs;
        if (!(linkedList == null || linkedList.isEmpty())) {
            this.pendingMacs.clear();
        }
        BluetoothBondManager.getInstance().unregisterBondListener("CalsaFen");
        SharedInstanceHolder.getInstance().remove(this.dbLoadTask);
        SharedInstanceHolder.getInstance().remove(this.bluetoothScanTask);
    }

    /**
     * Fetches the cloud list. Its entries are reconciled into the database first, and then stale
     * local records are removed. A null list does nothing.
     */
    public void loadCloudDevices(Context context) {
        CloudDeviceProvider.getImpl().getCloudDevices(new CommonCallback<List<DeviceInfo2>>() {
            @Override
            public void onSuccess(List<DeviceInfo2> deviceInfos) {
                if (deviceInfos == null) {
                    return;
                }
                LogUtils.i(CalsaFenRepository.TAG, "cloud device list size: %s", Integer.valueOf(deviceInfos.size()));
                CalsaFenRepository.this.checkCloudDevices(deviceInfos);
                // Must run after checkCloudDevices, so that records added from the cloud already
                // exist when the removal pass checks them.
                CalsaFenRepository.this.checkAllDbDevices(deviceInfos);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.e(CalsaFenRepository.TAG, "get all cloud devices fail: %s", String.valueOf(msg));
            }
        });
    }
}
