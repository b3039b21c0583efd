/*
 * Picks the current audio device from lists pushed by a DeviceSession and keeps that choice in
 * step with DevicePlugin, preferences and BluetoothDeviceManager. init hands onDeviceListChanged
 * to the session. Each list is sorted newest-created first, passed to list listeners, and checked
 * for a newly inserted row or a device entering state 2. selectDevice and applyDeviceMessage then
 * pick a device and apply it. setCurrentMac is the only method that assigns currentMac and
 * notifies MAC listeners. A user choice sets macSelectedByUser, so automatic picks leave it alone
 * until clearForcedSelection runs.
 */
package devices.manager;

import android.text.TextUtils;

import app.PsiReportHelper;
import app.bluetooth.control.BluetoothDeviceManager;
import app.sydato.DeviceSession;
import app.deviceapi.DevicePlugin;
import router.FentaViaHelper;
import security.AddressConverter;
import storage.PreferenceStore;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceManager2 {
    private static final String TAG = "DeviceManager";
    /**
     * Static monitor that serializes handleDeviceList runs from onDeviceListChanged; setCurrentMac
     * and the listener methods don't take it.
     */
    private static final Object lock = new Object();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DeviceManager2 instance;
    private final ConcurrentHashMap<String, DeviceListListener> listListeners = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, MacChangeListener> macListeners = new ConcurrentHashMap<>();
    /**
     * Last known connection state per device MAC, used by updateConnectionStates to spot
     * transitions; after pruning it holds only MACs from the latest handled list.
     */
    private final ConcurrentHashMap<String, Integer> connectionStates = new ConcurrentHashMap<>();
    /**
     * Empty means nothing chosen in this run; getCurrentMac then falls back to the row id stored
     * by syncCurrentDeviceBus.
     */
    private String currentMac = "";
    /**
     * Set when the user picks a non-empty MAC; while set, calls with byUser false can't change the
     * device and selectDevice prefers currentMac.
     */
    private boolean macSelectedByUser = false;
    /**
     * firstLoad makes the first list only seed lastInsertId, which holds the database device count
     * seen last, not a row id.
     */
    private boolean firstLoad = true;
    private int lastInsertId;
    private DeviceSession centerService;

    private DeviceManager2() {
    }

    public static DeviceManager2 getInstance() {
        if (instance == null) {
            synchronized (DeviceManager2.class) {
                if (instance == null) {
                    instance = new DeviceManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 设备状态更新
     *
     * @param obj obj
     */
    private void onDeviceListChanged(Object obj) {
        List<DeviceMessage> deviceList = ConvertUtils2.castList(obj, DeviceMessage.class);
        int dbDeviceCount = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDeviceCount();
        int listSize = deviceList.size();
        LogUtils.i(TAG, "dbDeviceCount = %s; listSize = %s", dbDeviceCount, listSize);
        // A list shorter than the database count is dropped without notifying anyone, e.g. 2
        // devices pushed while 3 rows exist.
        if (listSize < dbDeviceCount) {
            return;
        }

        synchronized (lock) {
            handleDeviceList(deviceList, dbDeviceCount);
        }
    }

    private void handleDeviceList(List<DeviceMessage> deviceMessageList, int dbDeviceCount) {
        boolean listChanged;

        // Newest createTime first, so the ipList.get(0) fallback in selectDevice yields the
        // newest-created device.
        sortByCreateTime(deviceMessageList);
        // Listeners get the sorted list before the empty check, so they also hear about an empty
        // list.
        notifyDeviceListListeners(deviceMessageList);
        if (deviceMessageList.isEmpty()) {
            return;
        }

        // A new row clears the user's forced choice so the added device can be selected, and
        // connectionStates is not updated this round; otherwise only a device newly entering state
        // 2 marks the list changed.
        if (checkNewDeviceInserted(dbDeviceCount)) {
            LogUtils.i(TAG, "has newly insert device");
            clearForcedSelection();
            listChanged = true;
        } else {
            listChanged = updateConnectionStates(deviceMessageList);
        }

        DeviceMessage newDevice = selectDevice(deviceMessageList);
        applyDeviceMessage(newDevice, listChanged);
    }

    private void sortByCreateTime(List<DeviceMessage> list) {
        list.sort(
                DeviceManager2::compareByCreateTime
        );
    }

    /**
     * 通知监听者设备列表发生变化
     */
    private void notifyDeviceListListeners(List<DeviceMessage> deviceMessageList) {
        // keySet iteration doesn't block registrations; a key removed between keySet and get
        // yields null and is skipped.
        for (String key : listListeners.keySet()) {
            DeviceListListener listener = listListeners.get(key);
            if (listener == null) {
                continue;
            }
            listener.onDeviceListUpdated(deviceMessageList);
        }
    }

    /**
     * 检测是否插入新的设备
     */
    private boolean checkNewDeviceInserted(int dbDeviceCount) {
        // The first call only sets the baseline, so devices already in the database at start never
        // count as inserted.
        if (firstLoad) {
            lastInsertId = dbDeviceCount;
            firstLoad = false;
        }

        // Example: baseline 3 and count 4 set the baseline to 4, report the last inserted MAC and
        // return true; count 2 lowers the baseline to 2 and returns false, so going back to 3
        // later counts as an insertion.
        if (lastInsertId < dbDeviceCount) {
            lastInsertId = dbDeviceCount;
            String lastInsertDeviceMac = DBDataHelper.getDbDeviceMessageDaoManager().getLastInsertDeviceMac();
            LogUtils.d(TAG, "last insert mac = %s", BluetoothUtils.convertMac(lastInsertDeviceMac));
            PsiReportHelper.getInstance().reportDevice(lastInsertDeviceMac);
            return true;
        } else if (lastInsertId > dbDeviceCount) {
            lastInsertId = dbDeviceCount;
        }
        return false;
    }

    /**
     * 统计设备状态变化
     */
    private boolean updateConnectionStates(List<DeviceMessage> deviceMessageList) {
        boolean listChanged = false;
        Set<String> connectedDevicesSet = new HashSet<>();
        for (DeviceMessage device : deviceMessageList) {
            String deviceMac = device.getDeviceMac();
            int connState = device.getConnState();
            connectedDevicesSet.add(deviceMac);
            // A MAC seen for the first time is recorded without counting as a change.
            if (!connectionStates.containsKey(deviceMac)) {
                connectionStates.put(deviceMac, connState);
                continue;
            }

            Integer oldConnState = connectionStates.get(deviceMac);
            if (oldConnState == null || oldConnState == connState) {
                continue;
            }

            LogUtils.i(TAG, "mac:" + BluetoothUtils.convertMac(deviceMac) + " state changed: " + oldConnState + "-> "
                    + connState);
            connectionStates.put(deviceMac, connState);
            // Only a transition into state 2, the state pickConnectedDevice filters on, is
            // reported and marks the list changed; other transitions are just recorded.
            if (connState == 2) {
                PsiReportHelper.getInstance().reportDevice(deviceMac);
                listChanged = true;
            }
        }

        // Every MAC in the list is now a key of connectionStates, so equal sizes mean the key sets
        // match and nothing needs pruning.
        if (connectedDevicesSet.size() == connectionStates.size()) {
            return listChanged;
        }

        // Drops MACs absent from this list; ConcurrentHashMap allows removal while iterating its
        // keySet.
        for (String key : connectionStates.keySet()) {
            if (!connectedDevicesSet.contains(key)) {
                connectionStates.remove(key);
            }
        }
        return listChanged;
    }

    /**
     * Orders by updateTime descending, most recent first; a null on either side compares equal.
     * Example: 500 and 300 put the 500 device first.
     */
    private static int compareByUpdateTime(DeviceMessage a, DeviceMessage b) {
        if (a == null || b == null) {
            return 0;
        }
        return Long.compare(b.getUpdateTime(), a.getUpdateTime());
    }

    /**
     * Same descending order as compareByUpdateTime, applied to createTime.
     */
    private static int compareByCreateTime(DeviceMessage a, DeviceMessage b) {
        if (a == null || b == null) {
            return 0;
        }
        return Long.compare(b.getCreateTime(), a.getCreateTime());
    }

    /**
     * 如果有连接的耳机，则挑选最新连接的耳机
     */
    private Optional<DeviceMessage> pickConnectedDevice(List<DeviceMessage> deviceMessageList) {
        // Keeps only state-2 devices and returns the one with the latest updateTime; an empty
        // Optional when none is in that state.
        List<DeviceMessage> connectedDeviceList = new ArrayList<>();
        for (DeviceMessage device : deviceMessageList) {
            if (device.getConnState() != 2) {
                continue;
            }

            connectedDeviceList.add(device);
        }

        if (connectedDeviceList.isEmpty()) {
            return Optional.empty();
        }

        connectedDeviceList.sort(
                (oa, ob) -> compareByUpdateTime(oa, ob)
        );
        return Optional.of(connectedDeviceList.get(0));
    }

    /**
     * 重置设备
     *
     * @param deviceMessage 设备信息
     * @param mustRefresh    是否必须刷新
     */
    private void applyDeviceMessage(DeviceMessage deviceMessage, boolean mustRefresh) {
        // A null from selectDevice (empty list) or a MAC failing checkMac leaves the current
        // selection untouched.
        if (deviceMessage == null) {
            LogUtils.e(TAG, "deviceMessage is null !!!");
            return;
        }

        String newMac = deviceMessage.getDeviceMac();
        if (!BluetoothUtils.checkMac(newMac)) {
            LogUtils.e(TAG, "newMac is Invalid MAC address.");
            return;
        }

        LogUtils.i(TAG, "mac need changed = %s; mustRefresh = %s", !newMac.equals(currentMac), mustRefresh);
        if (!newMac.equals(currentMac)) {
            setCurrentMac(newMac, false);
        }

        // The second request also goes through shouldChangeDevice, so it only has an effect when
        // currentMac still differs from newMac after the first call and no forced user choice
        // blocks it.
        if (mustRefresh) {
            setCurrentMac(newMac, false);
        }
    }

    public void addListListener(String key, DeviceListListener deviceListListener) {
        if (StringUtils.isEmpty(key) || deviceListListener == null) {
            return;
        }
        // The first listener under a key stays; a later one with the same key is ignored rather
        // than replacing it.
        if (listListeners.get(key) != null) {
            return;
        }
        listListeners.put(key, deviceListListener);
    }

    public void removeListListener(String tag) {
        if (StringUtils.isEmpty(tag)) {
            return;
        }
        listListeners.remove(tag);
    }

    public void addMacListener(String key, MacChangeListener macChangeListener) {
        if (StringUtils.isEmpty(key) || macChangeListener == null) {
            return;
        }
        // Same first-wins rule as addListListener.
        if (macListeners.get(key) != null) {
            return;
        }
        macListeners.put(key, macChangeListener);
    }

    public void removeMacListener(String tag) {
        if (StringUtils.isEmpty(tag)) {
            return;
        }
        macListeners.remove(tag);
    }

    /**
     * 设置用户选择的mac地址
     *
     * @param selectedMac 选中的mac地址
     */
    public void setCurrentMac(String selectedMac, boolean byUser) {
        // shouldChangeDevice rejects invalid or unchanged MACs, and automatic requests while a
        // user choice is forced.
        if (!shouldChangeDevice(selectedMac, byUser)) {
            return;
        }

        LogUtils.i(TAG, "CurrentDevice is changed.");
        currentMac = selectedMac;
        // Pushes the selection to preferences and DevicePlugin; if no database row matches,
        // DevicePlugin keeps whatever MAC it had.
        syncCurrentDeviceBus(selectedMac);

        // 同步后当前设备mac为空则重置并直接返回
        if (TextUtils.isEmpty(Plugin.get(DevicePlugin.class).getCurrentDeviceMac())) {
            currentMac = "";
            return;
        }
        // 添加到连接列表
        BluetoothDeviceManager.getInstance().addDevice(selectedMac);
        BluetoothDeviceManager.getInstance().setSppReconnectable(selectedMac, true);

        // Listeners are notified only after DevicePlugin reports a non-empty MAC; the reset above
        // returns before this.
        notifyMacChanged(selectedMac);
        if (!byUser) {
            return;
        }

        // An empty MAC chosen by the user passes shouldChangeDevice but never sets the forced
        // flag.
        if (selectedMac.isEmpty()) {
            return;
        }
        macSelectedByUser = true;
    }

    /**
     * 清除用户强制选择的设备
     */
    public void clearForcedSelection() {
        macSelectedByUser = false;
    }

    private boolean shouldChangeDevice(String selectedMac, boolean byUser) {
        // Check order matters: an empty user choice is let through before checkMac would reject
        // it, then invalid MACs, an unchanged MAC and automatic requests during a forced choice
        // are refused.
        if (selectedMac.isEmpty() && byUser) {
            return true;
        }
        if (!BluetoothUtils.checkMac(selectedMac)) {
            return false;
        }
        if (TextUtils.equals(selectedMac, currentMac)) {
            LogUtils.i(TAG, "CurrentDeviceMac not changed");
            return false;
        }
        if (!byUser && macSelectedByUser) {
            LogUtils.i(TAG, "CurrentDevice has been forcibly selected by user; not changed");
            return false;
        }
        return true;
    }

    /**
     * 通知监听者mac地址发生变化
     */
    private void notifyMacChanged(String selectedMac) {
        for (String key : macListeners.keySet()) {
            MacChangeListener listener = macListeners.get(key);
            if (listener == null) {
                continue;
            }
            listener.onMacChanged(selectedMac);
        }
    }

    private void syncCurrentDeviceBus(String currentMac) {
        // The stored row id is what loadCurrentMacFromSp reads back; the model id becomes the
        // plugin's device name.
        DeviceMessage messageDB = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(currentMac);
        if (messageDB != null) {
            PreferenceStore.getInstance().putLong("cur_device", messageDB.getId());
            Plugin.get(DevicePlugin.class).setCurrentDeviceMac(messageDB.getDeviceMac());
            Plugin.get(DevicePlugin.class).setProductId(messageDB.getProductId());
            Plugin.get(DevicePlugin.class).setDeviceName(messageDB.getModelId());
            Plugin.get(DevicePlugin.class).setSubModelId(messageDB.getSubModelId());
        } else {
            LogUtils.w(TAG, "cannot set ICurrentDeviceBus");
        }
    }

    /**
     * 获取选择的设备
     *
     * @param ipList ipList
     * @return DeviceMessage
     */
    public DeviceMessage selectDevice(List<DeviceMessage> ipList) {
        if (ipList == null || ipList.isEmpty()) {
            LogUtils.e(TAG, "Device List is empty!!!!");
            return null;
        }

        // A forced user choice wins while its MAC is still in the list; this compares the
        // currentMac field directly, not getCurrentMac.
        if (macSelectedByUser) {
            for (DeviceMessage device : ipList) {
                if (device.getDeviceMac().equals(currentMac)) {
                    return device;
                }
            }
        }

        // Next comes the most recently updated device in state 2.
        Optional<DeviceMessage> optionalConnectedDevice = pickConnectedDevice(ipList);
        if (optionalConnectedDevice.isPresent()) {
            return optionalConnectedDevice.get();
        }

        // Then the current MAC, which may come from the stored row id; last, the first entry, the
        // newest-created one when called from handleDeviceList.
        for (DeviceMessage device : ipList) {
            if (device.getDeviceMac().equals(getCurrentMac())) {
                return device;
            }
        }
        return ipList.get(0);
    }

    public String getCurrentMac() {
        // While the field is empty, each call repeats the preference and database lookup.
        return currentMac.isEmpty() ? loadCurrentMacFromSp() : currentMac;
    }

    public String loadCurrentMacFromSp() {
        String currentMac = "";
        // Reads the row id saved under "cur_device" by syncCurrentDeviceBus and looks up its MAC.
        long id = PreferenceStore.getInstance().getLong("cur_device");
        DeviceMessage messageDB = DBDataHelper.getDbDeviceMessageDaoManager().queryDeviceById(id);
        if (messageDB != null) {
            currentMac = messageDB.getDeviceMac();
        }

        // Any value failing checkMac, including when no row is found, goes through
        // AddressConverter.decrypt.
        if (!BluetoothUtils.checkMac(currentMac)) {
            currentMac = AddressConverter.decrypt(currentMac);
        }
        LogUtils.d(TAG, "getCurrentDeviceMacFromSp: ", BluetoothUtils.convertMac(currentMac));
        return currentMac;
    }

    public void init() {
        LogUtils.i(TAG, "initCalsaFen");
        // the device center's devices are uploaded to and kept in the user's cloud device list
        app.cloud.DeviceManager2.getInstance().setSupported(true);
        // Without a session no callback is passed on, and refreshAudioDeviceList and destroy only
        // log an error.
        centerService = FentaViaHelper.getService(DeviceSession.class, "/calsafen/service/CalsaFenRouterApi");
        if (centerService == null) {
            return;
        }

        DeviceManager2 deviceManager2 = this;
        // Passes TAG and a callback to sendData; every object the callback receives goes to
        // onDeviceListChanged.
        centerService.sendData(TAG, (obj) -> deviceManager2.onDeviceListChanged(obj));
    }

    /**
     * 通知设备中心刷新音频设备列表
     */
    public void refreshAudioDeviceList() {
        LogUtils.d(TAG, "refreshAudioDeviceList");
        if (centerService != null) {
            centerService.stopScan();
        } else {
            LogUtils.e(TAG, "calsaFenService is null");
        }
    }

    public void destroy() {
        LogUtils.i(TAG, "destroy");
        if (centerService != null) {
            centerService.destroy();
        } else {
            LogUtils.e(TAG, "calsaFenService is null");
        }

        // connectionStates, currentMac, the forced flag and the insert baseline are not reset
        // here, and centerService stays assigned.
        BluetoothDeviceManager.getInstance().clearDeviceStore();
        macListeners.clear();
        listListeners.clear();
    }

    /**
     * Receives the new MAC only after DevicePlugin has taken it.
     */
    public interface MacChangeListener {
        void onMacChanged(String mac);
    }

    /**
     * Receives the full sorted list, possibly empty, while the static lock is held.
     */
    public interface DeviceListListener {
        void onDeviceListUpdated(List<DeviceMessage> list);
    }
}
