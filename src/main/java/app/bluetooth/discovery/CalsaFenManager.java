/*
 * Keeps an ordered in-memory list of Bluetooth audio devices, merges connection, name, image,
 * A2DP, wear and battery updates into it, and pushes the list to listeners registered under page
 * tags. Additions, merges and removals run as tasks posted to SharedInstanceHolder under the
 * static lock. Some direct callbacks, such as onWearStateChange, edit entries in place on the
 * caller's thread. init must run first: it creates the CalsaFenRepository, registers the
 * listeners, makes this object the detail-page service's result listener and subscribes to
 * Bluetooth events. Entries are kept sorted by connection state and then by creation time, and
 * repeated names get "(n)" subscripts.
 */
package app.bluetooth.discovery;

import android.text.TextUtils;

import app.pritatec.callback.PritaTecCallback;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import app.protocol2.BluetoothStatusListener;
import app.protocol2.DataListener;
import app.protocol2.ProtocolSender;
import app.protocol2.StateListener;
import app.protocol2.StateListener2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.PatternSyntaxException;

import app.calsafen.CalsaFenRepository;
import app.devicesync.DeviceStatusReporter;
import app.aam.AamSdkManager;
import app.parallel.ParallelSupport;
import app.resource2.ResourceObservable;
import app.resource3.ResourceCheckType;
import app.resource4.ImageLoader;
import app.config.BaseConfigRequest;
import app.connection.ConnectionObservable;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.profile.ProfileEvent;
import app.bluetooth.model.ConnectionStateHolder;
import device.ability.DeviceAbilityManager;
import devicemanager.config.DeviceConfigLoader;
import router.FentaViaHelper;
import security.AddressConverter;

/**
 * Singleton, reached through getInstance. As a ResultListener it turns the detail-page service's
 * delete results into device removals.
 */
public class CalsaFenManager implements PritaTecCallback.ResultListener {
    private static final String TAG = "CalsaFenManager";

    /**
     * Static monitor guarding changes to deviceList and every access to detailPage. Posted tasks
     * and the public methods use it, and nested use (addDevice calling notifyDetailPage) works
     * because Java monitors are reentrant.
     */
    private static final Object lock = new Object();

    /**
     * volatile so the double-checked read in getInstance never sees a partly built instance.
     */
    private static volatile CalsaFenManager instance = null;

    /**
     * The listener maps are keyed by page tag, so registering again under the same tag replaces
     * the earlier listener. deviceServices is keyed by MAC instead.
     */
    private final ConcurrentHashMap<String, DataListener> devicesChangeCallbacks = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, ProtocolSender> batteryChangeCallbacks = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, StateListener> openFloatingCallbacks = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, StateListener2> savedDeviceCallbacks = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, ConnectionObservable> deviceServices = new ConcurrentHashMap<>();
    private final BluetoothDeviceManager bluetoothHelper = BluetoothDeviceManager.getInstance();

    /**
     * Created once by the first init call and dropped by release; read and written only while
     * holding lock.
     */
    private CalsaFenRepository detailPage;
    /**
     * Copy-on-write list, so the loops that run without the lock iterate over a snapshot taken
     * when the loop starts.
     */
    private final List<DeviceMessage> deviceList = new CopyOnWriteArrayList<>();

    /**
     * Set true by the first A2DP profile-service event with state 0, and reset by release.
     */
    private boolean a2dpServiceReady=false;
    /**
     * Last adapter state seen by handleAdapterEvent; it starts at 0, the "on" value.
     */
    private int adapterState = 0;
    private int syncCount = 0;
    /**
     * Scratch flag for addDevice's duplicate scan; addDevice clears it after every use, so no
     * result carries over to the next call.
     */
    private boolean duplicateFound = false;

    private BluetoothStatusListener bluetoothStatusListener;

    private CalsaFenManager() {
    }

    /**
     * Copies changed fields from the incoming report into the listed entry and returns
     * isConnStateChange OR'd with "anything changed". Empty incoming strings never overwrite
     * stored ones. The image path is copied only when imgPathFlag is set, and the local path is
     * copied along with it. A name change or an image change recomputes subscripts.
     */
    private boolean mergeDeviceMessage(DeviceMessage deviceMessage, boolean imgPathFlag,
                                       boolean isConnStateChange, DeviceMessage device) {
        if (!TextUtils.isEmpty(deviceMessage.getDevId()) && !deviceMessage.getDevId().equals(device.getDevId())) {
            device.setDevId(deviceMessage.getDevId());
            LogUtils.d(TAG, "device connect deviceId change:");
            isConnStateChange = true;
        }
        if (!TextUtils.isEmpty(deviceMessage.getDeviceName())
                && !deviceMessage.getDeviceName().equals(device.getDeviceName())) {
            device.setDeviceName(deviceMessage.getDeviceName());
            refreshSubscripts();
            LogUtils.d(TAG, "device connect deviceName change:");
            isConnStateChange = true;
        }
        if (!TextUtils.isEmpty(deviceMessage.getModifyName())
                && !deviceMessage.getModifyName().equals(device.getModifyName())) {
            device.setModifyName(deviceMessage.getModifyName());
            LogUtils.d(TAG, "device connect modifyName change:");
            isConnStateChange = true;
        }
        if (!TextUtils.isEmpty(deviceMessage.getImgPath()) && !deviceMessage.getImgPath().equals(device.getImgPath())
                && imgPathFlag) {
            device.setImgPath(deviceMessage.getImgPath());
            device.setLocalImgPath(deviceMessage.getLocalImgPath());
            refreshSubscripts();
            LogUtils.d(TAG, "device imagePath change:" + deviceMessage.getImgPath());
            isConnStateChange = true;
        }
        // Noise support is compared by value rather than by emptiness, so a false report does
        // replace a stored true.
        if (deviceMessage.getIsSupportNoise() != device.getIsSupportNoise()) {
            device.setIsSupportNoise(deviceMessage.getIsSupportNoise());
            LogUtils.d(TAG, "device noise control change:");
            isConnStateChange = true;
        }
        return isConnStateChange;
    }

    /**
     * Higher connection state sorts first (2 before 1 before 0), and ties go to the newer
     * createTime. Example: states 0 and 2 give 2 - 0 = 2, which is positive, so the connected
     * device sorts ahead. A null on either side compares as equal.
     */
    private static int compareDevices(DeviceMessage device1, DeviceMessage device2) {
        if (device1 == null || device2 == null) {
            // NPE 容错
            return 0;
        } else if (device2.getConnState() != device1.getConnState()) {
            return device2.getConnState() - device1.getConnState();
        } else {
            // 按时间降序排序
            return Long.compare(device2.getCreateTime(), device1.getCreateTime());
        }
    }

    /**
     * Walks backwards and removes only the first match found from the end, then tells the
     * repository, recomputes subscripts and notifies listeners. mac must be non-null;
     * postDeviceRemove validates it before posting.
     */
    private void removeDeviceByMac(String mac) {
        synchronized (lock) {
            for (int index = deviceList.size() - 1; index >= 0; index--) {
                DeviceMessage deviceMessage = deviceList.get(index);
                if (mac.equals(deviceMessage.getDeviceMac())) {
                    deviceList.remove(index);
                    onDeviceRemoved(deviceMessage);
                    LogUtils.d(TAG, "onDeviceListRemove:" + deviceList.size());
                    LogUtils.d(TAG, "onDeviceListRemove:mac=" + BluetoothUtils.convertMac(mac));
                    refreshSubscripts();
                    notifyDevicesChanged();
                    break;
                }
            }
        }
    }

    /**
     * Each list listener receives the live deviceList, not a copy. get can return null when a tag
     * is removed during the loop, hence the check.
     */
    private void notifyDevicesChanged() {
        if (devicesChangeCallbacks.isEmpty()) {
            return;
        }
        LogUtils.i(TAG, "mOnDevicesChangeCallbackList.size: %s", devicesChangeCallbacks.size());
        Set<String> keySet = devicesChangeCallbacks.keySet();
        for (String key : keySet) {
            DataListener callback = devicesChangeCallbacks.get(key);
            if (callback != null) {
                callback.onListChange(deviceList);
            }
        }
    }

    /**
     * Skipped for the music and audio-assistant product configs. Otherwise the percentages are
     * stored on the entry as a JSON string and the list is pushed again.
     */
    private void updateBattery(String mac, BatteryPercent batteryPercent) {
        if (ProductConfig2.getInstance().isHuaweiMusic() || ProductConfig2.getInstance().isAudioAssistant()) {
            LogUtils.e(TAG, "don't refresh");
        } else {
            DeviceMessage device = findDeviceByMac(mac);
            if (device != null) {
                device.setBattery(GsonUtils.objToJson(batteryPercent));
                notifyDevicesChanged();
            } else {
                LogUtils.i(TAG, "device is null");
            }
        }
    }

    /**
     * Returns the first entry whose MAC matches, or null when none does.
     */
    private DeviceMessage findDeviceByMac(String mac) {
        for (DeviceMessage deviceMessage : deviceList) {
            if (StringUtils.isEquals(mac, deviceMessage.getDeviceMac())) {
                return deviceMessage;
            }
        }
        return null;
    }

    /**
     * Double-checked lazy creation; this uses the class monitor, not lock.
     */
    public static CalsaFenManager getInstance() {
        if (instance == null) {
            synchronized (CalsaFenManager.class) {
                if (instance == null) {
                    instance = new CalsaFenManager();
                }
            }
        }
        return instance;
    }

    /**
     * Counts the entries before index whose name matches this name, optionally followed by "+",
     * optionally followed by a single digit in parentheses. A non-zero count becomes the
     * subscript. Example: names Buds, Buds, Buds give the third entry a count of 2 and the
     * subscript "(2)". A count of 0 leaves the subscript as refreshSubscripts left it.
     */
    private void updateSubscript(int index, DeviceMessage deviceMessage, String deviceNameForI) {
        int count = 0;
        for (int j = 0; j < index; j++) {
            String deviceNameForJ = deviceList.get(j).getDeviceName();
            if (!TextUtils.isEmpty(deviceNameForJ)) {
                // The name goes into the pattern unescaped, and a PatternSyntaxException only
                // skips that comparison.
                String regex = deviceNameForI + "[+]?(\\([0-9]\\))?";
                try {
                    if (deviceNameForJ.matches(regex) && deviceNameForJ.contains(deviceNameForI)) {
                        LogUtils.d(TAG, "deviceNameForI==>" + deviceNameForI + " deviceNameForJ:" + deviceNameForJ);
                        count++;
                    }
                } catch (PatternSyntaxException ex) {
                    LogUtils.i(TAG, "PatternSyntaxException");
                }
            }
        }
        LogUtils.d(TAG, "sub:" + count);
        if (count != 0) {
            deviceMessage.setSubscript("(" + count + ")");
        }
    }
  
    /**
     * State is forwarded only to an observable that addDeviceService created for this MAC; for any
     * other MAC it is dropped.
     */
    public void dispatchDeviceEvent(final String mac, final ConnectionStateHolder coreState) {
        if (BluetoothUtils.checkMac(mac)) {
            ConnectionObservable service = deviceServices.get(mac);
            if (service != null) {
                service.publishConnection(coreState);
            }
        }
    }

    /**
     * An HFP link came up for a listed device: the listeners get the list again.
     */
    public void onHfpConnected(String mac) {
        LogUtils.i(TAG, "%s onHfpConnected", BluetoothUtils.convertMac(mac));
        if (findDeviceByMac(mac) != null) {
            notifyDevicesChanged();
        }
    }

    /**
     * Runs on the caller's thread without the lock or a posted task; unlisted MACs are only
     * logged.
     */
    public void onA2dpStateChange(String mac, int a2dpState) {
        LogUtils.i(TAG, "%s onA2dpStateChange: %s", BluetoothUtils.convertMac(mac), a2dpState);
        DeviceMessage device = findDeviceByMac(mac);
        if (device != null) {
            device.setA2dpState(a2dpState);
            notifyDevicesChanged();
        } else {
            LogUtils.i(TAG, "device is null");
        }
    }

    /**
     * Steps run in this order: update the list entry, report the status, hand the JSON to
     * DeviceAbilityManager.setDeviceName, then call every battery listener whatever its tag. The
     * TWS flag comes from the listed entry and is false for unlisted MACs.
     */
    public void onBatteryChange(String mac, BatteryPercent batteryPercent) {
        LogUtils.d(TAG, "onBatteryChange:" + BluetoothUtils.convertMac(mac) + "--batteryPercent:"
                + GsonUtils.objToJson(batteryPercent));

        updateBattery(mac, batteryPercent);
        DeviceStatusReporter.reportBatteryStatus(mac, batteryPercent);
        DeviceAbilityManager.getInstance().setDeviceName(mac,GsonUtils.objToJson(batteryPercent));
        if (batteryChangeCallbacks.isEmpty()) {
            return;
        }
        LogUtils.i(TAG, "mOnDeviceBatteryChangeCallbackList.size: %s", batteryChangeCallbacks.size());
        Set<String> keySet = batteryChangeCallbacks.keySet();
        for (String key : keySet) {
            ProtocolSender callback = batteryChangeCallbacks.get(key);
            if (callback != null) {
                boolean isTwsBattery = isDoubleBattery(mac);
                LogUtils.i(TAG, "onBatteryChange isTwsBattery = %s", isTwsBattery);
                callback.sendToggle(mac, isTwsBattery, batteryPercent);
            }
        }
    }

    /**
     * False for an empty MAC or one not in the list; otherwise the entry's stored double-battery
     * flag.
     */
    private boolean isDoubleBattery(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        for (DeviceMessage deviceMessage : deviceList) {
            if (mac.equals(deviceMessage.getDeviceMac())) {
                return deviceMessage.getIsDoubleBattery();
            }
        }
        return false;
    }

    /**
     * Only a listener registered under a tag equal to this MAC receives the state. Map keys are
     * unique, so at most one listener is called.
     */
    public void dispatchBatteryState(String mac, int batteryState) {
        Set<Map.Entry<String, ProtocolSender>> entries = batteryChangeCallbacks.entrySet();
        for (Map.Entry<String, ProtocolSender> entry : entries) {
            if (entry != null && entry.getValue() != null && TextUtils.equals(entry.getKey(), mac)) {
                entry.getValue().sendCommand(mac, batteryState);
                break;
            }
        }
    }

    /**
     * The state is set on the passed object and then copied to the listed entry with the same MAC.
     * These can be different objects, because addDevice stores a newly built DeviceMessage.
     */
    public void postA2dpState(final DeviceMessage device, final int a2dpState) {
        SharedInstanceHolder.getInstance().post(() -> {
            synchronized (lock) {
                if (device == null || deviceList == null) {
                    return;
                }
                if (BluetoothUtils.checkMac(device.getDeviceMac())) {
                    device.setA2dpState(a2dpState);
                    DeviceMessage deviceMessage = findDeviceByMac(device.getDeviceMac());
                    if (deviceMessage != null) {
                        deviceMessage.setA2dpState(device.getA2dpState());
                        LogUtils.d(TAG, "device connect a2dp state change: " + device.getA2dpState());
                        notifyDevicesChanged();
                    } else {
                        LogUtils.e(TAG, "onDeviceA2dpStateChange device is null");
                    }
                }
            }
        });
    }

    /**
     * A MAC that fails validation is decrypted once; if it is still invalid the report is dropped.
     * An unlisted device goes through checkDeviceValid and a resource check, so isConnStateChange
     * and updateImg apply only to devices already listed.
     */
    public void postDeviceListChange(final DeviceMessage device, boolean isConnStateChange, final boolean isConn,
            boolean updateImg) {
        SharedInstanceHolder.getInstance().post(() -> {
            synchronized (lock) {
                if (device == null || deviceList == null) {
                    return;
                }
                String mac = device.getDeviceMac();
                if (!BluetoothUtils.checkMac(mac)) {
                    mac = AddressConverter.decrypt(mac);
                }
                if (BluetoothUtils.checkMac(mac)) {
                    device.setDeviceMac(mac);
                    device.setUpdateTime(System.currentTimeMillis());
                    LogUtils.i(TAG, "%s onDeviceListChange: %s",
                            BluetoothUtils.convertMac(device.getDeviceMac()), isConn);
                    // 2: connected, 0: disconnected
                    if (isConn) {
                        device.setConnState(2);
                    } else {
                        device.setConnState(0);
                    }
                    if (!containsDevice(device)) {
                        checkDeviceValid(device); // 设备不存在,新增.
                        requestResourceCheck(device);
                    } else {
                        resetDeviceState(device, isConnStateChange, isConn, updateImg);
                    }
                }
            }
        });
    }

    /**
     * Validating before posting also keeps the mac.equals call in removeDeviceByMac away from
     * null.
     */
    public void postDeviceRemove(final String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        SharedInstanceHolder.getInstance().post(() -> {
            removeDeviceByMac(mac); // 移除.
        });
    }

    /**
     * Same in-place, unlocked update as onA2dpStateChange, but for the wear state.
     */
    public void onWearStateChange(String mac, int wearState) {
        LogUtils.i(TAG, "%s onWearStateChange: %s", BluetoothUtils.convertMac(mac), wearState);
        DeviceMessage device = findDeviceByMac(mac);
        if (device != null) {
            device.setWearState(wearState);
            notifyDevicesChanged();
        } else {
            LogUtils.i(TAG, "device is null");
        }
    }

    /**
     * Asks the repository to refresh its device info; it does nothing before init or after
     * release.
     */
    public void notifyDetailPage() {
        synchronized (lock) {
            if (detailPage != null) {
                detailPage.refreshDeviceInfo();
            }
        }
    }

    /**
     * An empty tag or a null listener is logged and ignored; the same tag replaces an earlier
     * listener.
     */
    public void registerBatteryListener(String pageTag, ProtocolSender l) {
        if (TextUtils.isEmpty(pageTag)) {
            LogUtils.w(TAG, "NULL pageTag registering battery change listener");
        } else if (l == null) {
            LogUtils.w(TAG, "NULL listener registering battery change listener");
        } else {
            batteryChangeCallbacks.put(pageTag, l);
        }
    }

    public void registerSavedDeviceListener(String pageTag, StateListener2 l) {
        if (TextUtils.isEmpty(pageTag)) {
            LogUtils.w(TAG, "NULL pageTag registering saved device change listener");
        } else if (l == null) {
            LogUtils.w(TAG, "NULL listener registering saved device change listener");
        } else {
            savedDeviceCallbacks.put(pageTag, l);
        }
    }

    /**
     * Every saved-device listener receives the source string; release leaves these registrations
     * in place.
     */
    public void notifySavedDeviceChanged(String source) {
        if (savedDeviceCallbacks.isEmpty()) {
            return;
        }
        LogUtils.i(TAG, "mOnSavedDeviceChangeCallbackList.size: %s", savedDeviceCallbacks.size());
        Set<Map.Entry<String, StateListener2>> entries = savedDeviceCallbacks.entrySet();
        for (Map.Entry<String, StateListener2> entry : entries) {
            if (entry.getValue() != null) {
                entry.getValue().onSavedDeviceChanged(source);
            }
        }
    }

    /**
     * Removes only the list listener, so battery and floating listeners registered under the same
     * tag stay.
     */
    public void unregisterDevicesListener(String pageTag) {
        if (TextUtils.isEmpty(pageTag)) {
            LogUtils.w(TAG, "Removing empty tag");
        } else {
            devicesChangeCallbacks.remove(pageTag);
        }
    }

    /**
     * The detail-page service reports a deleted device by MAC, and removal is queued like any
     * other.
     */
    @Override
    public void onResult(String mac) {
        LogUtils.d(TAG, "onNotifyDeviceDelete ==");
        postDeviceRemove(mac);
    }

    /**
     * Holds a single listener; a later call replaces it, and handleAdapterEvent calls it on every
     * adapter event.
     */
    public void setBluetoothStatusListener(BluetoothStatusListener listener) {
        bluetoothStatusListener = listener;
    }

    /**
     * Every floating listener receives the flag, whatever its tag.
     */
    public void notifyFloatingChange(boolean isShow) {
        if (openFloatingCallbacks.isEmpty()) {
            return;
        }
        LogUtils.i(TAG, "mOpenFloatingCallBackList.size: %s", openFloatingCallbacks.size());
        Set<String> keySet = openFloatingCallbacks.keySet();
        for (String key: keySet) {
            StateListener callback = openFloatingCallbacks.get(key);
            if (callback != null) {
                callback.onStateChanged(isShow);
            }
        }
    }

    /**
     * Same tag and null rules as registerBatteryListener; init also registers through here.
     */
    public void addDevicesListener(String pageTag, DataListener listener) {
        if (TextUtils.isEmpty(pageTag)) {
            LogUtils.w(TAG, "Adding empty tag");
        } else if (listener == null) {
            LogUtils.w(TAG, "Adding NULL listener");
        } else {
            devicesChangeCallbacks.put(pageTag, listener);
        }
    }

    /**
     * Lets the repository drop the entry. It does nothing when no repository exists.
     */
    public void onDeviceRemoved(DeviceMessage deviceMessage) {
        synchronized (lock) {
            if (detailPage != null) {
                detailPage.unregisterDevice(deviceMessage);
            }
        }
    }

    /**
     * Clears the list, battery and floating listener maps and the device list without the lock,
     * then clears and drops the repository under it. Saved-device listeners, device services and
     * adapterState are kept, so init must run again before the list is used.
     */
    public void release() {
        devicesChangeCallbacks.clear();
        batteryChangeCallbacks.clear();
        openFloatingCallbacks.clear();
        deviceList.clear();
        synchronized (lock) {
            if (detailPage != null) {
                detailPage.clearCalsaFen();
                detailPage = null;
            }
        }
        a2dpServiceReady = false;
    }

    /**
     * The initialization event triggers a list reload, and the adapter event is then checked.
     * Profile handling is reached only when handleAdapterEvent returns false.
     */
    private void onBluetoothEvent(ProfileEvent event, int state) {
        if (event == ProfileEvent.INITIALIZATION_EVENT) {
            onDeviceInit();
        }
        if (handleAdapterEvent(event, state)) {
            return;
        }
        handleProfileEvent(event, state);
    }

    /**
     * The status listener hears every adapter event, including repeats. A repeated state returns
     * true and stops there. Example: with adapterState 0, an event of 1 zeroes every connection
     * state, pushes the list and stores 1; a second 1 returns at once.
     */
    private boolean handleAdapterEvent(ProfileEvent event, int state) {
        if (event != ProfileEvent.BLUETOOTH_ADAPTER_EVENT) {
            return false;
        }

        if (bluetoothStatusListener != null) {
            bluetoothStatusListener.onStatusChanged(state);
        }
        if (adapterState == state) {
            return true;
        }
        // 0: adapter on, 1: adapter off
        switch (state) {
            case 0: {
                LogUtils.d(TAG, "btStatusChangeView:state = STATE_ON");
                break;
            }
            case 1: {
                LogUtils.d(TAG, "btStatusChangeView:state = STATE_OFF");
                resetAllDeviceState();
                notifyDevicesChanged();
                break;
            }
            default:
                LogUtils.d(TAG, "btStatusChangeView:default");
                break;
        }
        adapterState = state;
        return false;
    }

    /**
     * Only the first A2DP service event with state 0 changes anything; later ones return early.
     */
    private void handleProfileEvent(ProfileEvent event, int state) {
        if (event != ProfileEvent.A2DP_PROFILE_SERVICE_EVENT) {
            return;
        }
        if (state != 0) {
            return;
        }
        if (a2dpServiceReady) {
            return;
        }
        a2dpServiceReady = true;
    }

    /**
     * Pushes the current list first, then has the repository reload devices from the database, the
     * system and the cloud, each step under its own lock block.
     */
    public void onDeviceInit() {
        synchronized (lock) {
            LogUtils.d(TAG, "device size = " + deviceList.size());
            notifyDevicesChanged();
        }
        synchronized (lock) {
            if (detailPage != null) {
                detailPage.getDeviceFromDb();
                detailPage.getDeviceFromSys();
                detailPage.loadCloudDevices(ContextUtils.getContext());
            }
        }
    }

    /**
     * Each call registers the event callback with BluetoothDeviceManager again, and init makes
     * this call every time it runs.
     */
    private void registerEventListener() {
        bluetoothHelper.initBluetooth(ContextUtils.getContext(),
                (event, state) -> this.onBluetoothEvent(event, state));
    }

    /**
     * Connection is read live from BluetoothDeviceManager, not from each entry's stored connState.
     */
    public boolean hasConnectedDevice() {
        if (deviceList.size() == 0) {
            return false;
        }
        for (int index = 0; index < deviceList.size(); index++) {
            DeviceMessage deviceMessage = deviceList.get(index);
            if (deviceMessage != null && BluetoothDeviceManager.getInstance()
                    .isDeviceConnected(deviceMessage.getDeviceMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers only a list listener; no battery or floating listener is added.
     */
    public void init(String pageTag, DataListener listener) {
        init(pageTag, listener, null, null);
    }

    /**
     * The repository is created only on the first call, but listeners, the result listener and the
     * Bluetooth callback are registered on every call. A null battery or floating listener leaves
     * any earlier registration under that tag in place.
     */
    public void init(String pageTag, DataListener listener, ProtocolSender batteryListener,
            StateListener floatingListener) {
        synchronized (lock) {
            if (detailPage == null) {
                detailPage = new CalsaFenRepository(null);
            }
            if (ProductConfig2.getInstance().isProductFlavor() || ProductConfig2.getInstance().isHuaweiMusic()) {
                ParallelSupport.setAppSupported(true);
                ParallelSupport.setLandscapeOnly(true);
            }
            addDevicesListener(pageTag, listener);
            if (floatingListener != null) {
                openFloatingCallbacks.put(pageTag, floatingListener);
            }
            if (batteryListener != null) {
                batteryChangeCallbacks.put(pageTag, batteryListener);
            }
            PritaTecCallback audioDetailPageService = FentaViaHelper.getService(PritaTecCallback.class,
                    "/audiodetailpage/service/AudioDetailPageService");
            if (audioDetailPageService != null) {
                audioDetailPageService.setResultListener(this);
            } else {
                LogUtils.i(TAG, "audioDetailPageService is null");
            }
            registerEventListener();
        }
    }

    /**
     * Creates one observable per valid MAC, seeded with the states BluetoothDeviceManager reports;
     * later calls for the same MAC do nothing.
     */
    public void addDeviceService(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "invalid mac:" + BluetoothUtils.convertMac(mac));
            return;
        }
        if (deviceServices.containsKey(mac)) {
            return;
        }
        deviceServices.put(mac, new ConnectionObservable(bluetoothHelper.getDeviceStates(mac)));
    }

    /**
     * The list holds a new DeviceMessage built from the argument, not the argument itself.
     * containsDevice returns true for a null or invalid MAC, so such devices are never added.
     */
    private void addDevice(DeviceMessage deviceMsg) {
        if (deviceMsg == null) {
            return;
        }
        DeviceMessage deviceMessage = new DeviceMessage(deviceMsg);
        if (containsDevice(deviceMessage)) {
            return;
        }
        // The MAC is scanned again under the lock because another thread could add the same device
        // between containsDevice and this point.
        synchronized (lock) {
            for (int index = 0; index < deviceList.size(); index++) {
                DeviceMessage tmp = deviceList.get(index);
                if (tmp.getDeviceMac().equals(deviceMessage.getDeviceMac())) {
                    duplicateFound = true;
                    break;
                }
            }
            if (!duplicateFound) {
                // New entries go to index 0 before sorting; the sort is stable, so a new device
                // stays ahead of entries that tie with it.
                deviceList.add(0, deviceMessage);
            }
            duplicateFound = false;
            sortDeviceList();
            refreshSubscripts();
            if (hasConnectedDevice()) {
                AamSdkManager.getInstance().init(ContextUtils.getContext());
            }
            LogUtils.d(TAG,
                    "add device:" + BluetoothUtils.convertMac(deviceMessage.getDeviceMac()) + " now size:"
                            + deviceList.size() + " battery:" + deviceMessage.getIsDoubleBattery() + " sub:" + deviceMessage
                            .getSubscript() + " noise:" + deviceMessage.getIsSupportNoise());
            if (!ProductConfig2.getInstance().isHuaweiMusic() &&
                    !ProductConfig2.getInstance().isAudioAssistant()) {
                notifyDetailPage();
            }
            notifyDevicesChanged();
        }
    }

    /**
     * Called from a posted task that already holds the lock. With Bluetooth on, each listed entry
     * with this MAC has its connState changed only when isConnStateChange is set and the state
     * differs. A new connection moves the entry to the top, and every connected report initializes
     * AAM.
     */
    private void resetDeviceState(DeviceMessage deviceMessage, boolean isConnStateChange, boolean isConn,
            boolean updateImg) {
        if (deviceMessage == null) {
            return;
        }

        LogUtils.i(TAG, "%s resetDeviceState: %s",
                BluetoothUtils.convertMac(deviceMessage.getDeviceMac()), isConn);
        String mac = deviceMessage.getDeviceMac();
        if (!BluetoothUtils.checkMac(mac)) {
            mac = AddressConverter.decrypt(mac);
        }
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        if (BluetoothManager.getInstance().isBluetoothEnabled()) { // 蓝牙打开状态
            boolean isChange = false;
            for (int index = 0; index < deviceList.size(); index++) {
                DeviceMessage device = deviceList.get(index);
                if (device != null && mac.equals(device.getDeviceMac())) {
                    if (isConn) {
                        if (isConnStateChange) {
                            // Example: an entry in state 0 with isConn and isConnStateChange both
                            // true becomes 2, gets a fresh updateTime and is swapped to index 0,
                            // and the list is then re-sorted and pushed.
                            if (device.getConnState() != 2) {
                                device.setConnState(2);
                                device.setUpdateTime(System.currentTimeMillis());
                                isChange = true;
                                LogUtils.d(TAG,
                                        "device connect state change:" + isConn + ",time: " + device.getUpdateTime());
                                moveDeviceToTop(mac); // 连接置顶.
                            }
                        }
                        AamSdkManager.getInstance().init(ContextUtils.getContext());
                    } else {
                        if (isConnStateChange) {
                            if (device.getConnState() != 0) {
                                device.setConnState(0);
                                device.setUpdateTime(System.currentTimeMillis());
                                isChange = true;
                                LogUtils.d(TAG,
                                        "device connect state change:" + isConn + ",time: " + device.getUpdateTime());
                            }
                        }
                    }
                    // isChange is passed in and returned OR'd with the field merge, so either kind
                    // of change triggers the re-sort.
                    isChange = mergeDeviceMessage(deviceMessage, updateImg, isChange, device);
                }
            }
            if (isChange) {
                //重新排序
                sortDeviceList();
                LogUtils.d(TAG, "device has diff:" + deviceList.size());
                notifyDevicesChanged();
            }
        } else {
            // With Bluetooth off, only "connecting" entries are reset, and listeners are notified
            // even when nothing changed.
            resetConnectingState(); // 蓝牙关闭.
            notifyDevicesChanged();
        }
    }

    /**
     * Recomputes every subscript in list order, so it must run after sorting. Entries with a
     * modified name, or an empty name, get no subscript. Names outside the allowed character set
     * keep their old subscript. Others have an old "(n)" cleared, get a new count, and are saved
     * to the database. Example: Buds, Buds, Buds end as "", "(1)", "(2)".
     */
    private void refreshSubscripts() {
        try {
            if (deviceList == null || deviceList.size() <= 0) {
                return;
            }
            for (int index = 0; index < deviceList.size(); index++) {
                DeviceMessage deviceMessage = deviceList.get(index);
                if (deviceMessage != null) {
                    // The entry itself is in the list, so this is false mainly when the name is
                    // empty.
                    boolean containName = containsName(deviceMessage.getDeviceName());
                    if (!containName) {
                        deviceMessage.setSubscript("");
                    } else if (!TextUtils.isEmpty(deviceMessage.getModifyName())) {
                        deviceMessage.setSubscript("");
                    } else {
                        String oldSubscript = deviceMessage.getSubscript();
                        String deviceNameForI = deviceMessage.getDeviceName();
                        if (!TextUtils.isEmpty(deviceNameForI)) {
                            boolean isLegal = isLegalName(deviceNameForI);
                            if (!isLegal) {
                                LogUtils.i(TAG, "not legal");
                            } else {
                                if (!TextUtils.isEmpty(oldSubscript) && oldSubscript.contains("(")) {
                                    deviceMessage.setSubscript("");
                                }
                                updateSubscript(index, deviceMessage, deviceNameForI);
                                DBDataHelper.getDbDeviceMessageDaoManager().updateSubscript(deviceMessage);
                            }
                        }
                    }
                }
            }
        } catch (ConcurrentModificationException e) {
            LogUtils.e(TAG, "ConcurrentModificationException error");
        }
    }

    /**
     * A null entry or an invalid MAC counts as already present, so callers treat it as nothing to
     * add. The scan runs over a copy of the list.
     */
    private boolean containsDevice(DeviceMessage deviceMessage) {
        if (deviceMessage == null) {
            return true;
        }
        String mac = deviceMessage.getDeviceMac();
        if (TextUtils.isEmpty(mac) || !BluetoothUtils.checkMac(mac)) {
            return true;
        }

        List<DeviceMessage> deviceMsgCopy = new ArrayList<>(deviceList);
        for (int index = 0; index < deviceMsgCopy.size(); index++) {
            if (deviceMsgCopy.get(index) != null && mac.equals(deviceMsgCopy.get(index).getDeviceMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefix match, so "Buds" is found when "Buds Pro" is listed.
     */
    private boolean containsName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            LogUtils.e(TAG, "containName deviceName is null");
            return false;
        }
        for (DeviceMessage deviceMessage: deviceList) {
            if (deviceMessage != null && !TextUtils.isEmpty(deviceMessage.getDeviceName())) {
                if (deviceMessage.getDeviceName().startsWith(deviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Allows only letters, digits, spaces and "+", and this also limits what updateSubscript puts
     * into its pattern.
     */
    private boolean isLegalName(String deviceNameForI) {
        return deviceNameForI.matches("[ 0-9A-Za-z+]+");
    }

    /**
     * Sorts a snapshot with compareDevices and then replaces the list's contents with it.
     */
    private void sortDeviceList() {
        List<DeviceMessage> deviceMsgCopy = new ArrayList<>(deviceList);
        Collections.sort(deviceMsgCopy, (lhs, rhs) -> compareDevices(lhs, rhs));

        deviceList.clear();
        deviceList.addAll(deviceMsgCopy);
    }

    /**
     * Swaps rather than shifts: moving C in [A, B, C] gives [C, B, A].
     */
    private void moveDeviceToTop(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            DeviceMessage deviceMessage = deviceList.get(i);
            if (deviceMessage == null) {
                continue;
            }
            if (mac.equals(deviceMessage.getDeviceMac())) {
                Collections.swap(deviceList, i, 0);
                break;
            }
        }
    }

    /**
     * A device with an image path is added at once. Otherwise it is added from the config loader's
     * callback, which may run on another thread; addDevice takes the lock itself.
     */
    private void checkDeviceValid(DeviceMessage deviceMessage) {
        if (deviceMessage == null) {
            return;
        }

        LogUtils.i(TAG, "%s checkDeviceValid: %s",
                BluetoothUtils.convertMac(deviceMessage.getDeviceMac()), deviceMessage.getIsSupportNoise());
        if (!TextUtils.isEmpty(deviceMessage.getImgPath())) {
            addDevice(deviceMessage);
        } else {
            LogUtils.d(TAG, "checkDeviceValid imgPath null warning");
            DeviceConfigLoader.getInstance().loadConfigAsync(deviceMessage.getProductId(),
                    configBean -> addDeviceWithConfigLogo(deviceMessage, configBean));
        }
    }

    /**
     * Without a logo in the config the device is still added, with no image. Otherwise the path to
     * "iv_device_logo.png" is resolved from the sub-product ids stored for this product, or from
     * an empty string when no row exists, and used for both paths.
     */
    private void addDeviceWithConfigLogo(DeviceMessage deviceMessage, ConfigBean configBean) {
        if (configBean == null || configBean.getDeviceLogo() == null) {
            LogUtils.d(TAG, "checkDeviceValid error configbean-->devicelogo null");
            addDevice(deviceMessage);
        } else {
            DbMainHelp dbMainHelp = DBDataHelper.getDbMainHelpDaoManager().queryDevice(deviceMessage.getProductId());
            String idsPath = dbMainHelp != null ? dbMainHelp.getSubProdIds() : "";
            String imgPath = ImageLoader.getInstance().resolveResourcePath(idsPath, deviceMessage.getProductId(),
                    deviceMessage.getSubModelId(), "iv_device_logo.png");

            deviceMessage.setImgPath(imgPath);
            deviceMessage.setLocalImgPath(imgPath);

            addDevice(deviceMessage);
        }
    }

    /**
     * Queues a non-forced app resource check with the current time as its first argument and
     * productId + "_res" as its third; products without an id are skipped.
     */
    private void requestResourceCheck(DeviceMessage deviceMessage) {
        if (deviceMessage == null) {
            return;
        }

        String productId = deviceMessage.getProductId();
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        BaseConfigRequest request = new BaseConfigRequest(System.currentTimeMillis(),
                productId, productId + "_res", ResourceCheckType.APP_RESOURCE_CHECK).setForceUpdate(false);
        ResourceObservable.getInstance().addRequestTask(request);
    }

    /**
     * Used when the adapter turns off: every entry becomes disconnected whatever its previous
     * state.
     */
    private void resetAllDeviceState() {
        if (deviceList != null && deviceList.size() > 0) {
            for (DeviceMessage deviceMessage : deviceList) {
                deviceMessage.setConnState(0);
            }
        }
    }

    /**
     * Only entries in state 1 are reset; connected entries keep state 2.
     */
    private void resetConnectingState() {
        if (deviceList != null && deviceList.size() > 0) {
            for (DeviceMessage deviceMessage : deviceList) {
                if (deviceMessage == null) {
                    continue;
                }
                // 状态为连接中,重置.
                if (deviceMessage.getConnState() == 1) {
                    deviceMessage.setConnState(0);
                }
            }
        }
    }
}
