/*
 * Runs the add-device flow and reports each stage to the view it was built with. Discovery keeps
 * supported devices, one per valid MAC. connectDevice bonds or connects a chosen MAC, and the
 * listener from registerFoundListener waits for the data channel before fetchDeviceInfo queries
 * the device. onDeviceInfoLoaded fills currentDevice, using the matching discovered entry for
 * product, model and sub-model ids. saveLocalData then checks those ids, writes the database row
 * and registers the device in the cloud, so discovery should run before connecting for the ids to
 * be filled.
 */
package app.adddevice;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.bluetooth.discovery.FoundDeviceManager;
import app.cloud.CloudDeviceProvider;
import app.devicesync.DeviceNameUtil;
import app.resource4.ImageLoader;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.DeviceConfigLoader;
import devicemanager.config.ProductHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State is kept per instance, and every Bluetooth listener it adds uses the tag
 * "addDeviceActivity", which unregisterListeners relies on.
 */
public class AddDeviceRepository implements AddValdaRia {

    /**
     * Keys are every MAC given a listener by registerFoundListener; the value starts false and
     * becomes true on bonding, A2DP or HFP connection, or data-channel readiness.
     */
    private final Map<String, Boolean> connectedStates = new ConcurrentHashMap<>();
    /**
     * Null until connectDevice or a successful info query sets it; saveLocalData and saveToCloud
     * dereference it, so one of those must have run first.
     */
    private DeviceInfo2 currentDevice;
    /**
     * Last MAC passed to fetchDeviceInfo, used to skip a repeated query for a device that is
     * already stored.
     */
    private String currentMac;
    /**
     * Supported discovered devices with a valid MAC, at most one per MAC, cleared at each
     * discovery start; onDeviceInfoLoaded reads product ids from it.
     */
    private final List<DeviceInfo2> foundDevices = new ArrayList<>();
    /**
     * Used as a set: key and value are both the MAC, and a present key means that MAC is already
     * in foundDevices.
     */
    private final Map<String, String> seenMacs = new ConcurrentHashMap<>();
    private final BluetoothDeviceManager bluetoothManager;
    private final AddDeviceView view;

    public AddDeviceRepository(AddDeviceView view) {
        this.view = view;
        this.bluetoothManager = BluetoothDeviceManager.getInstance();
    }

    @Override
    @RequiresApi(Build.VERSION_CODES.M)
    public void startDiscovery(Context context) {
        // Both collections are cleared together so the dedupe set and the list stay in step for
        // the new scan.
        seenMacs.clear();
        foundDevices.clear();
        FoundDeviceManager.getInstance().startSearch("addDeviceActivity", new FoundDeviceManager.SearchListener() {
            @Override
            public void onDeviceFound(DeviceInfo2 device) {
                // Unknown products are dropped before any listener is registered and before the
                // view hears of them.
                if (!ProductHelper.isKnownProduct(device.getDeviceProductId())) {
                    LogUtils.d("AddDeviceRepository", "device is not support");
                    return;
                }
                DeviceNameUtil.checkDeviceName(1, device);

                // Register all Bluetooth callback to handle important states
                String mac = device.getDeviceBtMac();
                // This runs on every sighting, including repeats and MACs that fail checkMac, and
                // each time resets that MAC's connectedStates value to false.
                registerFoundListener(mac);

                // Only the first sighting of a valid MAC is stored, yet the view below is told of
                // every sighting, duplicates included.
                if (BluetoothUtils.checkMac(device.getDeviceBtMac())) {
                    if (!seenMacs.containsKey(device.getDeviceBtMac())) {
                        seenMacs.put(device.getDeviceBtMac(), device.getDeviceBtMac());
                        foundDevices.add(device);
                    }
                }
                view.onDeviceFound(device);
            }

            @Override
            public void onFinish() {
                view.onScanFinished();
            }
        }, true);
    }

    @Override
    public synchronized void saveLocalData() {
        try {
            LogUtils.d("AddDeviceRepository", "insertLocalData start");
            String productId = currentDevice.getDeviceProductId();
            String modelId = currentDevice.getDeviceModelId();
            if (TextUtils.isEmpty(productId)) {
                throw new IllegalArgumentException("addDevice productId is null");
            }
            if (TextUtils.isEmpty(modelId)) {
                throw new IllegalArgumentException("addDevice modelId is null");
            }
            if (modelId.length() < 6) {
                throw new IllegalArgumentException("addDevice modelId 长度小于6");
            }
            if (!ProductHelper.isKnownProduct(productId)) {
                throw new IllegalArgumentException("addDevice productId is not support");
            }
            DeviceNameUtil.checkDeviceName(2, currentDevice);
            // insertLocalData only starts an async config load, so saveToCloud runs before the
            // database row is written.
            insertLocalData();
            saveToCloud();
        } catch (IllegalArgumentException e) {
            LogUtils.d("AddDeviceRepository", "insertLocalData is error");
        }
    }

    @Override
    public void fetchDeviceInfo(String mac) {
        // The query is skipped only when the MAC already has a database row and is also the last
        // MAC requested; a stored MAC seen for the first time is still queried.
        if (DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac) != null && !TextUtils.isEmpty(currentMac) && currentMac.equals(mac)) {
            LogUtils.d("AddDeviceRepository", "getDeviceInfo device is added");
            return;
        }
        // Set before the async query, so a later data-ready event for the same MAC is skipped once
        // its row exists.
        currentMac = mac;
        LogUtils.d("AddDeviceRepository", "getDeviceInfo");

        MbbCommand.getInstance().queryCodecInfo(mac, new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 deviceInfo2) {
                onDeviceInfoLoaded(mac, deviceInfo2);
            }

            @Override
            public void onFailed(int i) {
                LogUtils.d("AddDeviceRepository", "getDeviceInfo：onFailed");
                // On failure only false is reported; currentMac keeps the new value.
                view.onDeviceInfoResult(false);
            }
        });
    }

    @Override
    public void connectDevice(String mac) {
        LogUtils.d("AddDeviceRepository", "Try to connect device: " + BluetoothUtils.convertMac(mac));
        // Replaced by an empty object, so getDevice returns blank fields until onDeviceInfoLoaded
        // sets the queried info.
        currentDevice = new DeviceInfo2();

        // The listener is added before bonding so that bond and profile events for this MAC are
        // caught.
        registerFoundListener(mac);

        // Check if device has been bonded or not
        if (!bluetoothManager.isDeviceBonded(mac)) {
            LogUtils.d("AddDeviceRepository", BluetoothUtils.convertMac(mac) + " Not a bonded device. Trying to bond");
            // A bond already in progress is cancelled first, so createBond starts a fresh attempt.
            if (BluetoothDeviceHelper.getBondState(mac) == BluetoothDevice.BOND_BONDING) {
                LogUtils.d("AddDeviceRepository", "connectDevice:cancelBondProcess");
                bluetoothManager.cancelBond(mac);
            }
            bluetoothManager.createBond(mac, state -> onBondStateResult(mac, state));
        } else {
            connectBondedDevice(mac);
        }
    }

    @Override
    public DeviceInfo2 getDevice() {
        return currentDevice;
    }

    @Override
    public void saveToCloud() {
        // A device without a serial number is reported as failed and not sent to the cloud.
        if (TextUtils.isEmpty(currentDevice.getDeviceSerial())) {
            LogUtils.d("AddDeviceRepository", "insertCloudData sn is null");
            view.onAddFailed(currentDevice);
            return;
        }
        // Unknown products return here without any view callback.
        if (!ProductHelper.isKnownProduct(currentDevice.getDeviceProductId())) {
            LogUtils.d("AddDeviceRepository", "device is not support");
            return;
        }
        LogUtils.d("AddDeviceRepository", "addDevice start：addingDeviceInfo");
        try {
            insertCloudData();
        } catch (IllegalArgumentException e) {
            view.onAddFailed(currentDevice);
            LogUtils.d("AddDeviceRepository", "insertCloudData error");
        }
    }

    @Override
    public void unregisterListeners() {
        // Only keys are used; entries stay in the map, so a later call unregisters the same MACs
        // again.
        for (Map.Entry<String, Boolean> stringDeviceInfoEntry : connectedStates.entrySet()) {
            if (stringDeviceInfoEntry == null) {
                continue;
            }

            String mac = stringDeviceInfoEntry.getKey();
            bluetoothManager.unregisterViewTag(
                    mac,
                    "addDeviceActivity"
            );
        }
    }

    /**
     * Builds the database row from currentDevice; the row is written in saveDeviceMessage once the
     * product config has loaded.
     */
    private void insertLocalData() {
        DeviceMessage newDevice = new DeviceMessage();
        newDevice.setDeviceName(currentDevice.getDeviceName());
        newDevice.setSn(currentDevice.getDeviceSerial());
        newDevice.setConnState(2);
        newDevice.setDeviceModel(currentDevice.getDeviceModel());
        newDevice.setModelId(currentDevice.getDeviceModelId());
        String productId = currentDevice.getDeviceProductId();
        newDevice.setProductId(productId);
        newDevice.setDeviceSoftVersion(currentDevice.getDeviceSoftVersion());
        newDevice.setDeviceVersion(currentDevice.getDeviceVersion());
        DbMainHelp deviceInfos = DBDataHelper.getDbMainHelpDaoManager().queryDevice(productId);
        // Falls back to an empty string when the product has no main-help row; the value only
        // feeds the image path lookup.
        String subProdId = deviceInfos != null ? deviceInfos.getSubProdIds() : "";
        String subModelId = currentDevice.getDeviceSubModelId();
        String imgPath = ImageLoader.getInstance()
                .resolveResourcePath(subProdId, productId, subModelId, "iv_device_logo.png");
        newDevice.setImgPath(imgPath);
        // The resolved path is stored as both the image path and the local image path.
        newDevice.setLocalImgPath(imgPath);
        newDevice.setDevId(currentDevice.getDeviceId());
        newDevice.setDeviceMac(currentDevice.getDeviceBtMac());
        newDevice.setSubModelId(subModelId);
        long createTime = System.currentTimeMillis();
        newDevice.setCreateTime(createTime);

        LogUtils.d("AddDeviceRepository", "insertLocalData get doubleBattery start");
        DeviceConfigLoader.getInstance()
                .loadConfigAsync(productId, configBean -> saveDeviceMessage(newDevice, productId, configBean));
    }

    /**
     * BOND_NONE ends the attempt as a failure, BOND_BONDED moves on to connecting, and any other
     * state is only logged while waiting for the next callback.
     */
    private void onBondStateResult(String mac, int state) {
        if (state == BluetoothDevice.BOND_NONE) {
            LogUtils.d("AddDeviceRepository", "connectDevice:state = BOND_NONE");

            view.onConnectionState(false);
        } else if (state == BluetoothDevice.BOND_BONDED) {
            LogUtils.d("AddDeviceRepository", "connectDevice:state = BOND_BONDED");
            connectBondedDevice(mac);
        } else {
            LogUtils.d("AddDeviceRepository", "connectDevice:state = BOND_BONDING");

        }
    }

    private void saveDeviceMessage(DeviceMessage newDevice, String productId, ConfigBean deviceConfig) {
        // With a battery config, both flags must be true: double-ear true with box false gives
        // false.
        if (deviceConfig != null && deviceConfig.getBattery() != null) {
            newDevice.setDoubleBattery(
                    deviceConfig.getBattery().isSupportDoubleEar() && deviceConfig.getBattery()
                            .isSupportBox()
            );
        } else {
            // Without a config, the product's battery type decides, and only the value 3 sets
            // doubleBattery.
            int batteryType;
            batteryType = ProductHelper.getBatteryType(productId);
            LogUtils.i("AddDeviceRepository", "insertLocalData batteryType = %s", batteryType);

            newDevice.setDoubleBattery(batteryType == 3);
        }
        LogUtils.d("AddDeviceRepository", "insertLocalData get doubleBattery end");
        // The view hears of the local save only after the insert call returns.
        DBDataHelper.getDbDeviceMessageDaoManager().insertDeviceMessage(newDevice);
        view.onLocalSaved(true);
        LogUtils.d("AddDeviceRepository", "insertLocalData end");
    }

    /**
     * Tracks a MAC in the manager and in connectedStates, and adds a listener that moves the
     * connection forward until the data channel is ready.
     */
    private void registerFoundListener(final String mac) {
        LogUtils.d("AddDeviceRepository", "registerFoundListener mac = " + BluetoothUtils.convertMac(mac));

        bluetoothManager.addDevice(mac);
        // Update newest connect state
        connectedStates.put(mac, false);
        // The tag must match the one unregisterListeners passes, or these listeners stay
        // registered.
        bluetoothManager.addConnectStateListener(mac, "addDeviceActivity", new BluetoothStateListener() {
            @Override
            public void onBondStateChanged(String address, int newState) {
                if (newState == BluetoothDevice.BOND_BONDED) {
                    connectedStates.put(mac, true);
                }
            }

            @Override
            public void onDeviceACLChanged(int newState) {
                if (newState == 0) {
                    LogUtils.d("AddDeviceRepository", "Found-Device ACL disconnected");
                }
            }

            @Override
            public void onDeviceA2DPChanged(int state) {
                // 2 is the Bluetooth profile connected state, as the log labels it.
                if (state == 2) {
                    LogUtils.d("AddDeviceRepository", "Found-onDeviceA2DPChanged:STATE_CONNECTED");
                    connectedStates.put(mac, true);
                    // A2DP and HFP each call this, so both can request the data channel for one
                    // device.
                    bluetoothManager.connectSppIfForeground(mac);
                }
            }

            @Override
            public void onDeviceHFPChanged(int state) {
                if (state == 2) {
                    LogUtils.d("AddDeviceRepository", "Found-onDeviceHFPChanged:STATE_CONNECTED");
                    connectedStates.put(mac, true);
                    bluetoothManager.connectSppIfForeground(mac);
                }
            }

            @Override
            public void onDeviceDataChannelChanged(int state) {
                // 3 is the state the log labels data ready; only this state starts the info query
                // that leads to saving.
                if (state == 3) {
                    LogUtils.d("AddDeviceRepository", "Found-onDeviceDataChannelChanged:STATE_DATA_READY");
                    view.onConnectionState(true);
                    connectedStates.put(mac, true);

                    // Retrieve device info
                    fetchDeviceInfo(mac);
                }
            }
        });
    }

    private void insertCloudData() {
        CloudDeviceProvider.CloudDeviceApi provider = CloudDeviceProvider.getImpl();
        provider.addDevice(null, currentDevice, new CommonCallback<String>() {
            @Override
            public void onSuccess(String devId) {
                LogUtils.d("AddDeviceRepository", "insertCloudData onSuccess devId=" + devId);
                // The row is found by the device MAC; if none exists yet, only currentDevice gets
                // the new id.
                DeviceMessage deviceInfo = DBDataHelper.getDbDeviceMessageDaoManager()
                        .queryDevice(currentDevice.getDeviceBtMac());
                if (deviceInfo != null) {
                    deviceInfo.setDevId(devId);
                    DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(deviceInfo);
                }
                currentDevice.setDeviceId(devId);
                view.onCloudSaved(true);
                view.onAddFailed(currentDevice);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.d("AddDeviceRepository", "insertCloudData onFail msg=" + msg);
                view.onCloudSaved(false);
                view.onAddFailed(currentDevice);
            }
        });
    }

    private void connectBondedDevice(String mac) {
        // A connected device goes straight to the data channel; otherwise A2DP and HFP are
        // connected, and their connected callbacks in registerFoundListener then request it.
        if (bluetoothManager.isDeviceConnected(mac)) {
            LogUtils.d("AddDeviceRepository", BluetoothUtils.convertMac(mac) + " Connected device. Creating data channel");
            bluetoothManager.connectSppIfForeground(mac);
        } else {
            LogUtils.d("AddDeviceRepository", BluetoothUtils.convertMac(mac) + " Bonded but not connected device. Connecting");
            bluetoothManager.connectA2dp(mac);
            bluetoothManager.connectHfp(mac);
        }
    }

    private void onDeviceInfoLoaded(String mac, DeviceInfo2 deviceInfo2) {
        LogUtils.d("AddDeviceRepository", "getDeviceInfoSuccess：onSuccess");

        // An invalid MAC in the reply is replaced by the queried MAC, so the check below passes
        // whenever that MAC is valid.
        if (!BluetoothUtils.checkMac(deviceInfo2.getDeviceBtMac())) {
            deviceInfo2.setDeviceBtMac(mac);
        }
        currentDevice = deviceInfo2;
        currentDevice.setDeviceStatus(2);
        // take product details from the matching discovered device
        if (BluetoothUtils.checkMac(deviceInfo2.getDeviceBtMac())) {
            for (int i = 0; i < foundDevices.size(); i++) {
                DeviceInfo2 d = foundDevices.get(i);
                if (BluetoothUtils.checkMac(d.getDeviceBtMac())) {

                    if (mac.equals(d.getDeviceBtMac())) {

                        currentDevice.setDeviceProductId(d.getDeviceProductId());
                        currentDevice.setDeviceModelId(d.getDeviceModelId());
                        currentDevice.setDeviceSubModelId(d.getDeviceSubModelId());
                        // The system Bluetooth name is preferred; the discovered spreading name is
                        // used only when it is empty.
                        String deviceName = BluetoothDeviceHelper.getDeviceName(mac);
                        if (TextUtils.isEmpty(deviceName)) {
                            deviceName = d.getSpreadingName();
                        }
                        currentDevice.setDeviceName(deviceName);
                    }
                }
            }
        }
        // The view is told the device is ready before the save starts, whatever the save result.
        view.onDeviceReady(mac, true);
        saveLocalData();
    }

}
