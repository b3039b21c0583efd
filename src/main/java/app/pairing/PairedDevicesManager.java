/*
 * Keeps, per session id, a table of up to ten paired devices that arrive as notify events, and
 * pushes display changes to registered observers on the UI thread. onNotifyMessage filters events
 * and parses them on a background thread, then routes them to one of two paths. reportDevice fills
 * deviceArray slot by slot and counts arrivals against an expected total; reportPdlList handles
 * order, delete, connection, back-connection, primary and auto-switch reports. refreshShowList
 * rebuilds deviceList from deviceArray in primaryIndexList order, grouped by connection position.
 * The notify* methods send item-level or whole-list callbacks; registerNotifyListener must run
 * before any event is delivered.
 */
package app.pairing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.TransferInfo;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import app.activity.SystemUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.listing.ItemCollection;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;
import jaldenia.RecordCmdApi;
import display.DisplayUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import observe.ItemListBase;
import observe.ItemObserver;
import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * PairedDevices Manager
 */
public class PairedDevicesManager {
    /** auto entry with the all-zero MAC */
    public static final DeviceState2 placeholderDevice = new DeviceState2(ContextUtils.getContext().getString(R.string.cynoria_auto), "00:00:00:00:00:00", 0);

    /**
     * One manager per session id, created on the first getInstance call; entries are only ever
     * added, since nothing in this class removes them.
     */
    private static Map<String, PairedDevicesManager> instances = new ConcurrentHashMap<>();

    /** 主设备index列表 */
    private final ArrayList<Integer> primaryIndexList = new ArrayList<>();

    /** 范围内设备列表 */
    private final ArrayList<DeviceState2> deviceList = new ArrayList<>();
    /**
     * pending connect state
     */
    private final LinkedList<TransferInfo> pendingConnStates = new LinkedList<>();
    /**
     * 固定为10个设备
     */
    private int maxDevices = 10;
    /**
     * 范围内实际有效设备数量
     */
    private int deviceCount = 0;

    /**
     * 已连接设备数量
     */
    private int connectedCount = 0;
    /** session id */
    private String sessionId;
    /** 自动切换 */
    private boolean autoSwitch = true;
    /**
     * Maps each observer to the collection it feeds; dispatch skips an observer that is inactive
     * or has no collection. Written by addObserver and removeObserver, and read on the UI thread
     * by the dispatch methods.
     */
    private HashMap<ItemObserver, ItemCollection<DeviceState2>> observers = new HashMap<>();
    /**
     * Handed to BluetoothDeviceManager in registerNotifyListener; it forwards every event to
     * onNotifyMessage.
     */
    private INotifyListener notifyListener = (INotifyListener) event -> onNotifyMessage(event);
    /**
     * Main-looper handler for the 300 ms lost-device check and the 500 ms retry refresh;
     * reportDevice clears every pending callback on it whenever a new slot fills.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts checkLostDevices rounds since the last resetState; once it reaches one,
     * shouldNotifyNow returns true and onDelayedRefresh may stop waiting.
     */
    private int retryCount = 0;
    /**
     * Static, so it is shared by all sessions; set through setPrimaryMac and read by
     * classifyDevice, getDeviceByPolicy and the delete filter in reportPdlList. setPrimaryDevice
     * has a parameter of the same name that shadows it and leaves it unchanged.
     */
    private static String primaryMac;
    // 十个设备
    private DeviceState2[] deviceArray = new DeviceState2[maxDevices];

    /**
     * Private, so managers come only from getInstance, one per session.
     */
    private PairedDevicesManager(String sessionId) {
        this.sessionId = sessionId;
    }

    private boolean isValidState(int state) {
        // Only positions 0 to 3 pass; setConnectState drops any other value.
        return state == 1 || state == 2 || state == 3 || state == 0;
    }

    /**
     * is same list
     *
     * @param oldList old
     * @param newList new
     * @return true:same,false:different
     */
    private boolean isSameList(ArrayList<DeviceState2> oldList, ArrayList<DeviceState2> newList) {
        // Compares by reference, not equals, so two lists holding equal but distinct DeviceState2
        // objects count as different; lists of unequal length are never the same.
        final int size = oldList.size();
        if (size != newList.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (oldList.get(i) != newList.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on a background thread; the parsed device goes straight to reportDevice, which does its
     * own EMPTY check.
     */
    private void handleDeviceInfoMessage(ReceiveDataEvent event) {
        DeviceState2 device = ProtocolCommands.parseDevicesBondedResult(event.getAppData());
        reportDevice(device);
    }

    /**
     * Runs on a background thread; reportPdlList ignores a null parse result.
     */
    private void handlePdlMessage(ReceiveDataEvent event) {
        TransferInfo result = ProtocolCommands.parseDeviceReportResult(event.getAppData());
        reportPdlList(result);
    }
    private void onNotifyMessage(ReceiveDataEvent event) {
        // Only group 43 events are handled; code 49 goes to the device-info path and 54 to the
        // PDL-report path, and every other code is dropped.
        if (event == null || event.getGroup() != 43) {
            return;
        }
        // A manager is bound to one session, so events from any other source address are dropped
        // here.
        if (!TextUtils.equals(event.getSourceAddress(), sessionId)) {
            LogUtils.e("PairedDevicesManager", "notifyListener -> is not current device.");
            return;
        }

        switch (event.getCode()) {
            case 49: {
                // 设备信息上报
                ThreadUtils.runInBackground(() -> handleDeviceInfoMessage(event));

                break;
            }
            case 54: {
                ThreadUtils.runInBackground(() -> handlePdlMessage(event));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on the UI thread; observers that are inactive or have no collection are skipped but
     * stay registered.
     */
    private void dispatchItemChanged(Set<ItemObserver> obs, DeviceState2 data, int payload) {
        for (ItemObserver key : obs) {
            ItemCollection<DeviceState2> view = observers.get(key);
            if (key.isActive() && view != null) {
                view.setItemAt(data, payload);
            }
        }
    }

    /**
     * Runs on the UI thread; position is the device's index in the new display list.
     */
    private void dispatchItemMoved(Set<ItemObserver> obs, DeviceState2 data, int position) {
        for (ItemObserver key : obs) {
            ItemCollection<DeviceState2> view = observers.get(key);
            if (key.isActive() && view != null) {
                view.removeItemAt(data, position);
            }
        }
    }

    /**
     * Runs on the UI thread and reaches only active observers that have a collection.
     */
    private void dispatchItemRemoved(Set<ItemObserver> obs, DeviceState2 data) {
        for (ItemObserver key : obs) {
            ItemCollection<DeviceState2> view = observers.get(key);
            if (key.isActive() && view != null) {
                view.addItem(data);
            }
        }
    }

    /**
     * Each active collection gets its own freshly deduplicated list, so no two collections share
     * one list instance.
     */
    private void dispatchListRefreshed(Set<ItemObserver> obs, ArrayList<DeviceState2> newList) {
        for (ItemObserver key : obs) {
            ItemCollection<DeviceState2> view = observers.get(key);
            if (key.isActive() && view != null) {
                view.addItems(dedupeDevices(newList));
            }
        }
    }

    /**
     * dispatch item changed
     *
     * @param data device
     * @param payload payload 1:connState 2:connResult 3:primaryState 4:deviceBc 6:deviceAs 7:updateName
     */
    private void notifyItemChanged(DeviceState2 data, int payload) {
        // Every change type goes through here, one call per changed field; reportDeviceState can
        // therefore send several callbacks for one report.
        LogUtils.i("PairedDevicesManager", "notifyItemChanged->%s", payload);
        // keySet is a live view of the observer map, not a copy, so the dispatch on the main
        // thread (the observers update views) iterates whatever observers are registered when it runs.
        final Set<ItemObserver> observers = this.observers.keySet();
        final PairedDevicesManager that = this;
        // The device is passed by reference, so the UI reads its field values when the dispatch
        // runs, not when this was called.
        ThreadUtils.runOnUiThread(() -> that.dispatchItemChanged(observers, data, payload));
    }

    private void notifyItemMoved(DeviceState2 deviceState, int index) {
        // index comes from notifyPositionChanged and is the device's index in the new list.
        LogUtils.i("PairedDevicesManager", "notifyItemMoved");
        final Set<ItemObserver> observers = this.observers.keySet();
        final PairedDevicesManager that = this;
        ThreadUtils.runOnUiThread(() -> that.dispatchItemMoved(observers, deviceState, index));
    }

    private void notifyItemRemoved(DeviceState2 deviceState2) {
        // The device has already been dropped from deviceArray and deviceList when this is called.
        LogUtils.i("PairedDevicesManager", "notifyItemRemoved->%s", deviceState2.getName());
        final Set<ItemObserver> observers = this.observers.keySet();
        final PairedDevicesManager that = this;
        ThreadUtils.runOnUiThread(() -> that.dispatchItemRemoved(observers, deviceState2));
    }

    private void notifyListRefreshed(ArrayList<DeviceState2> newList) {
        // Used both for the initial fill and when a change cannot be expressed as a single move.
        LogUtils.i("PairedDevicesManager", "notifyListRefreshed");
        final Set<ItemObserver> observers = this.observers.keySet();
        final PairedDevicesManager that = this;
        ThreadUtils.runOnUiThread(() -> that.dispatchListRefreshed(observers, newList));
    }

    /** 根据差异分发callback */
    private void notifyPositionChanged(ArrayList<DeviceState2> oldList, ArrayList<DeviceState2> newList) {
        // A change in length can't be a pure move, so the whole list is resent.
        if (oldList.size() != newList.size()) {
            LogUtils.i("PairedDevicesManager", "notifyPositionChanged -> list size not matched.");
            notifyListRefreshed(newList);
            return;
        }
        // Same objects in the same order, so no callback is needed.
        if (isSameList(oldList, newList)) {
            LogUtils.i("PairedDevicesManager", "notifyPositionChanged-> not changed");
            return;
        }

        LogUtils.i("PairedDevicesManager", "notifyPositionChanged");

        int size = oldList.size();
        // Tries each index where the lists differ: remove the old element from a copy of newList
        // and reinsert it at that index; if this rebuilds oldList, that element alone moved.
        // Example: old [A,B,C], new [C,A,B]; A at index 0 and B at index 1 fail, then at index 2
        // removing C gives [A,B], appending gives [A,B,C], so C moved to index 0.
        for (int i = 0; i < size; i++) {
            DeviceState2 state = oldList.get(i);
            if (state == newList.get(i)) {
                continue;
            }
            ArrayList<DeviceState2> copyList = new ArrayList<>(newList);
            //移除
            copyList.remove(state);

            //插入
            if (i < copyList.size()) {
                copyList.add(i, state);
            } else {
                // The index lies past the end of the shortened copy, so the element is appended.
                copyList.add(state);
            }

            //比较
            if (isSameList(oldList, copyList)) {
                LogUtils.i("PairedDevicesManager", "notifyPositionChanged-> moved");
                int pos = newList.indexOf(state);
                // indexOf can return -1; the move is reported only for a real position.
                if (pos >= 0 && pos < newList.size()) {
                    notifyItemMoved(state, pos);
                }
                return;
            }

        }
        LogUtils.i("PairedDevicesManager", "notifyPositionChanged-> refresh all");

        // No single move explains the new order, so all observers get the whole list.
        notifyListRefreshed(newList);
    }

    /**
     * on connstate update
     *
     * @param result 设备信息
     */
    private void handleConnUpdate(TransferInfo result) {
        // The label carries the device MAC; an unknown MAC is dropped.
        if (TextUtils.isEmpty(result.getLabel())) {
            return;
        }
        DeviceState2 state = getDeviceByMac(result.getLabel());
        if (state == DeviceState2.EMPTY) {
            return;
        }
        LogUtils.i("PairedDevicesManager", "pdlDeviceMac = %s", BluetoothUtils.convertMac(result.getLabel()));
        LogUtils.i("PairedDevicesManager", "device pre state = %s", state.getPosition());
        // While the device is at position 3, and unless ProductConfig2 reports
        // isAudioGenesisOrSmartAudio, the update is queued at the front instead of applied.
        // refreshBufferedState later applies only the newest update and discards the rest.
        if (state.getPosition() == 3
                && !ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            pendingConnStates.addFirst(result);
        } else {
            refreshState(result);
        }
    }

    /**
     * refreshPrimaryIndexList
     *
     * @param primaryIndexList list
     */
    private void refreshPrimaryList(ArrayList<Integer> primaryIndexList) {
        // The field and the parameter share a name, so this. picks the field; clearing first
        // replaces the order rather than appending to it.
        LogUtils.i("PairedDevicesManager", "refreshPrimaryList -> %s", primaryIndexList.toString());
        this.primaryIndexList.clear();
        this.primaryIndexList.addAll(primaryIndexList);
    }

    /**
     * refresh UI order
     */
    private void refreshShowList() {
        LogUtils.i("PairedDevicesManager", "refreshShowList");
        // newList and primaryList alias the fields, so the seeding below writes into
        // primaryIndexList and the clear empties deviceList; the seeding must read the old
        // contents before that clear.
        ArrayList<DeviceState2> newList = this.deviceList;
        ArrayList<Integer> primaryList = primaryIndexList;
        // With no known order yet, the slot indexes (getGain) of the devices now shown become the
        // order.
        if (primaryList.isEmpty()) {
            for (DeviceState2 d : newList) {
                primaryList.add(d.getGain());
            }
        }

        newList.clear();

        ArrayList<DeviceState2> primaryDevices = new ArrayList<>();
        ArrayList<DeviceState2> connectingDevices = new ArrayList<>();
        ArrayList<DeviceState2> disconnectDevices = new ArrayList<>();
        ArrayList<DeviceState2> otherDevices = new ArrayList<>();

        int size = primaryList.size();
        // Example: order [2,0,5], slot 0 holds the primary MAC, slot 2 is at position 2, slot 5 is
        // null; the result is [slot 0, slot 2]. An index repeated in the order adds the device
        // twice, which dedupeDevices removes later.
        for (int i = 0; i < size; i++) {
            int j = primaryList.get(i);
            if (j < 0 || j >= deviceArray.length) {
                continue;
            }
            classifyDevice(primaryDevices, connectingDevices, disconnectDevices, otherDevices, deviceArray[j]);
        }
        newList.addAll(primaryDevices);
        newList.addAll(connectingDevices);
        newList.addAll(disconnectDevices);
        newList.addAll(otherDevices);
    }

    /**
     * refresh connState
     *
     * @param result 设备
     */
    private void refreshState(@Nullable TransferInfo result) {
        // getTotal is the new position, isComplete the result flag and getOffset the result
        // status.
        if (result == null || TextUtils.isEmpty(result.getLabel())) {
            return;
        }
        LogUtils.i("PairedDevicesManager", "refreshState:%s", result.getTotal());
        DeviceState2 state = getDeviceByMac(result.getLabel());
        if (state == DeviceState2.EMPTY) {
            return;
        }

        int nextState = result.getTotal();
        int prevState = state.getPosition();
        LogUtils.i("PairedDevicesManager", "connectState = %spreConnectState = %s", nextState, prevState);

        if (nextState != prevState) {
            state.setPosition(nextState);
            // A move from position 3 to 0 is stored without notifying or reordering, unless
            // isAudioGenesisOrSmartAudio is true.
            if (prevState != 3 || nextState != 0
                    || ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
                //state changed
                notifyItemChanged(state, 1);

                // The list is reordered when the device reaches position 1 or 2, or drops to 0
                // while at least two devices are still at position 1.
                if (nextState == 2 || nextState == 1
                        || (nextState == 0 && getConnectedCount() >= 2)) {
                    updateDeviceListOrder();
                }
            }
        }

        //connected result changed
        boolean enabled = result.isComplete();
        // The status is copied only when the result flag flips, so a new status that comes with
        // the same flag is not stored.
        if (state.isEnabled() ^ enabled) {
            state.setEnabled(enabled);
            state.setStatus(result.getOffset());
            notifyItemChanged(state, 2);
        }
    }

    /**
     * PDL device changed report
     *
     * @param local  本地已有的
     * @param remote 远端新获取的
     */
    private void reportDeviceState(DeviceState2 local, DeviceState2 remote) {
        // Merges remote into the existing local object field by field, each change with its own
        // payload; the object in deviceArray is kept, so views that hold it see the update.
        LogUtils.d("PairedDevicesManager", local.toString() + "==reportDeviceState==" + remote.toString());

        // Both sides need a MAC and the MACs must match; otherwise nothing is merged.
        if (TextUtils.isEmpty(local.getText()) || TextUtils.isEmpty(remote.getText())) {
            return;
        }
        if (!TextUtils.equals(remote.getText(), local.getText())) {
            return;
        }

        // On a primary flag mismatch, setPrimaryDevice rechecks every slot and placeholderDevice,
        // so local's type is updated there and not here.
        if (remote.getType() != local.getType()) {
            if (remote.getType() == 1) {
                setPrimaryDevice(remote.getText());
            } else {
                setPrimaryDevice("00:00:00:00:00:00");
            }
        }
        if (remote.getPosition() != local.getPosition()) {
            local.setPosition(remote.getPosition());
            notifyItemChanged(local, 1);//state

            // Only a move to position 1 changes the display order here.
            if (remote.getPosition() == 1) {
                //连接顺序发生变换
                updateDeviceListOrder();
            }
        }
        if (remote.isEnabled() ^ local.isEnabled()) {
            local.setEnabled(remote.isEnabled());
            // As in refreshState, the status is copied only together with a flip of the enabled
            // flag.
            local.setStatus(remote.getStatus());
            notifyItemChanged(local, 2);//result
        }
        if (remote.getDuration() != local.getDuration()) {
            local.setDuration(remote.getDuration());
            notifyItemChanged(local, 4);//deviceBc
        }

        if (remote.isFlag() ^ local.isFlag()) {
            local.setFlag(remote.isFlag());
            notifyItemChanged(local, 6);//deviceAs
        }

        if (!TextUtils.equals(remote.getName(), local.getName())) {
            local.setName(remote.getName());
            notifyItemChanged(local, 7);//updateName
        }
    }

    /**
     * 处理pdl设备更新
     *
     * @param result 更新结果
     */
    private void reportPdlList(TransferInfo result) {
        if (result == null) {
            return;
        }
        // The sequence value selects the report kind; unknown values are only logged.
        switch (result.getSequence()) {
            case 1:
                LogUtils.i("PairedDevicesManager", "report index list changed");
                if (result.getIndexList() != null) {
                    setPrimaryList(result.getIndexList());
                }
                break;
            case 2:
                LogUtils.i("PairedDevicesManager", "report delete device");
                if (!TextUtils.isEmpty(result.getLabel()) &&
                        !TextUtils.equals(result.getLabel(), primaryMac)) {
                    reportDeleteDevice(result.getLabel());
                }
                break;
            case 3:
                LogUtils.i("PairedDevicesManager", "report update all");
                // Zeroing deviceCount makes the next reportDevice call resetState and take a fresh
                // total, and then the whole list is queried again.
                deviceCount = 0;
                RecordCmdApi.getInstance().queryPdlDeviceList(sessionId);
                break;
            case 4:
                reportUpdateSingle(result);
                break;
            case 5:
                LogUtils.i("PairedDevicesManager", "report update conn");
                handleConnUpdate(result);
                break;

            case 6:
                LogUtils.i("PairedDevicesManager", "report back conn changed");
                reportBackConnChanged(result.getLabel(), result.getLength());
                break;
            case 7:
                LogUtils.i("PairedDevicesManager", "report primary changed");
                setPrimaryDevice(result.getLabel());
                break;
            case 8:
                LogUtils.i("PairedDevicesManager", "report audio auto switch");
                reportAutoSwitch(result.getLabel(), result.isEnabled());
                break;
            default:
                LogUtils.i("PairedDevicesManager", "reportPdlList default");
                break;
        }
    }

    /**
     * on pdl update single
     *
     * @param result 设备信息
     */
    private void reportUpdateSingle(TransferInfo result) {
        LogUtils.i("PairedDevicesManager", "report update single");
        // The payload is read as a MAC; if the check passes, the same raw payload bytes are sent
        // back to this session through MbbCommand.
        String pdlDeviceMac = ByteConvertUtil.bytesToMacAddress(result.getPayload());
        if (BluetoothUtils.checkMac(pdlDeviceMac)) {
            LogUtils.i("PairedDevicesManager", "updataSingleMac = %s", BluetoothUtils.convertMac(pdlDeviceMac));
            MbbCommand.getInstance().sendBytes(sessionId, result.getPayload());
        }
    }

    /**
     * Sets type 1 on a MAC match and clears it to 0 on a former primary that does not match;
     * payload 3 is sent only when the type actually changes.
     */
    private void setPrimaryIfMatch(DeviceState2 state, String primaryMac) {
        if (state.getText().equals(primaryMac)) {
            if (state.getType() == 1) {
                LogUtils.i("PairedDevicesManager", " is already primary device.");
            } else {
                setPrimaryState(state, 1);
            }
        } else {
            if (state.getType() == 1) {
                setPrimaryState(state, 0);
            }
        }
    }

    private void setPrimaryState(@NonNull DeviceState2 item, int primaryState) {
        LogUtils.i("PairedDevicesManager", "%s: set primaryState->%s", BluetoothUtils.convertMac(item.getText()), primaryState);
        item.setType(primaryState);
        notifyItemChanged(item, 3);
    }

    public static void setPrimaryMac(String mac) {
        // Changes the value for every session at once; it does not touch any device type or the
        // display order.
        PairedDevicesManager.primaryMac = mac;
    }

    /**
     * delayed refresh after querying lost devices
     */
    private void onDelayedRefresh() {
        // Once a retry has run and fewer slots than expected are filled, the expected total is
        // lowered to what arrived and the partial list is shown. Example: expected 6, filled 4,
        // retryCount 1 gives deviceCount 4 and a full refresh.
        if (connectedCount < deviceCount && retryCount >= 1) {
            // 出现了超时，返回缺漏的部分并显示
            deviceCount = connectedCount;
            notifyListUpdated();
        }
    }

    /**
     * update primary device list
     *
     * @param item PairedDevicesManager.DeviceState2
     */
    private void addToPrimaryList(DeviceState2 item) {
        // Stores slot indexes, not devices, and skips one already present, so a repeated report
        // keeps its place in the order.
        if (!primaryIndexList.contains(item.getGain())) {
            primaryIndexList.add(item.getGain());
        }
    }

    /**
     * 根据设备数量判断是否立即刷新
     *
     * @return true:refresh right now
     */
    private boolean shouldNotifyNow() {
        // connectedCount here counts filled slots, not devices at position 1. Example: on a phone
        // that is neither a pad nor foldable, with no product match, deviceCount 7 and the fourth
        // arrival return true, so the first four show before the rest arrive.
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            return connectedCount >= deviceCount || retryCount >= 1;
        } else {
            if (deviceCount > 4 && connectedCount == 4
                    && !DisplayUtils2.isPadByScreenSize(ContextUtils.getContext())
                    && !SystemUtils.isFoldableDevice()) {
                return true;
            } else {
                return connectedCount >= deviceCount || retryCount >= 1;
            }
        }
    }

    /**
     * update as
     *
     * @param auto_switch_to_mac device mac
     * @param isAutoSwitchEnabled auto switch state
     */
    private void reportAutoSwitch(String auto_switch_to_mac, boolean isAutoSwitchEnabled) {
        // An empty or unknown MAC is ignored; otherwise the flag is stored and sent with payload
        // 6.
        if (TextUtils.isEmpty(auto_switch_to_mac)) {
            return;
        }
        DeviceState2 state = getDeviceByMac(auto_switch_to_mac);
        if (state == DeviceState2.EMPTY) {
            return;
        }
        state.setFlag(isAutoSwitchEnabled);
        notifyItemChanged(state, 6);//auto_switch_to_mac
    }

    /**
     * Clears slots, counters, order and display list; observers, pendingConnStates and
     * placeholderDevice are left as they are.
     */
    private void resetState() {
        deviceArray = new DeviceState2[maxDevices];
        deviceCount = 0;
        connectedCount = 0;
        deviceList.clear();
        primaryIndexList.clear();
        retryCount = 0;
    }


    // keeps named devices, one per MAC
    private ArrayList<DeviceState2> dedupeDevices(ArrayList<DeviceState2> input) {
        // Drops devices with an empty name, then keeps one per MAC; LinkedHashMap keeps the first
        // position but the last object for each key. Example: [A1(mac x), B, A2(mac x)] gives [A2,
        // B]. A null input gives an empty list.
        ArrayList<DeviceState2> output = new ArrayList<>();
        if (input == null) {
            return output;
        }
        final int length = input.size();
        for (int i = 0; i < length; i++) {
            DeviceState2 state2 = input.get(i);
            if (!TextUtils.isEmpty(state2.getName())) {
                output.add(state2);
            }
        }
        LinkedHashMap<String, DeviceState2> map = new LinkedHashMap<>();
        for (DeviceState2 device : output) {
            String key = device.getText();
            map.put(key, device);
        }
        return new ArrayList<>(map.values());
    }

    /**
     * 获取全部主设备信息
     *
     * @param primaryIndexList 主设备index列表
     */
    private void requestAllIndexes(ArrayList<Integer> primaryIndexList) {
        LogUtils.i("PairedDevicesManager", "getAllIndexDevice");
        // One query per index in order; setPrimaryList then overwrites deviceCount with the order
        // length.
        deviceCount = 0;
        for (int i : primaryIndexList) {
            MbbCommand.getInstance().sendIntValue(sessionId, i);
        }
    }

    /**
     * 当列表增加时，获取增加的设备信息
     *
     * @param primaryIndexList 主设备index列表
     */
    private void requestLostIndexes(ArrayList<Integer> primaryIndexList) {
        LogUtils.i("PairedDevicesManager", "getIndexDeviceLost");


        // Queries only in-range indexes whose slot is still empty, so devices already known are
        // not asked for again.
        for (int index : primaryIndexList) {
            if (index < 0 || index >= deviceArray.length) {
                continue;
            }
            if (deviceArray[index] == null) {

                MbbCommand.getInstance().sendIntValue(sessionId, index);
            }
        }
    }

    /**
     * backConn changed
     *
     * @param device_backConn_result_mac device mac
     * @param backConn result
     */
    private void reportBackConnChanged(String device_backConn_result_mac, int backConn) {
        // An empty or unknown MAC is ignored; the value is stored as the duration and sent with
        // payload 4.
        if (TextUtils.isEmpty(device_backConn_result_mac)) {
            return;
        }
        DeviceState2 state = getDeviceByMac(device_backConn_result_mac);
        if (state == DeviceState2.EMPTY) {
            return;
        }
        state.setDuration(backConn);
        notifyItemChanged(state, 4);//backConn
    }


    /**
     * 更新固定列表顺序
     */
    private void updateDeviceListOrder() {
        LogUtils.i("PairedDevicesManager", "updateDeviceListOrder");
        // 当连接设备有变动时，将index顺序调整
        ArrayList<DeviceState2> clonedList = dedupeDevices(deviceList);
        refreshShowList();
        notifyPositionChanged(clonedList, dedupeDevices(deviceList));
    }

    public static PairedDevicesManager getInstance(@NonNull String sessionId) {
        // Returns the cached manager for the session, creating and storing one on the first
        // request.
        PairedDevicesManager pairedDevicesManager = instances.get(sessionId);
        if (pairedDevicesManager == null) {
            pairedDevicesManager = new PairedDevicesManager(sessionId);
            instances.put(sessionId, pairedDevicesManager);
        }
        return pairedDevicesManager;
    }

    public static String getPrimaryMac() {
        return primaryMac;
    }

    /**
     * 查询尚未上报的设备
     */
    private void checkLostDevices() {
        // Treats the first deviceCount slots as the expected range and queries at most the missing
        // number of empty slots there, then gives onDelayedRefresh 500 ms. Example: deviceCount 5
        // with slots 0, 1 and 3 filled queries slots 2 and 4.
        int deviceLostCount = deviceCount - connectedCount;
        if (deviceLostCount <= 0) {
            return;
        }
        LogUtils.i("PairedDevicesManager", "getPdlDeviceLost lostCount:%s", deviceLostCount);
        for (int i = 0; i < deviceCount; i++) {
            if (deviceLostCount <= 0) {
                break;
            }
            if (deviceArray[i] == null) {
                MbbCommand.getInstance().sendIntValue(sessionId, i);
                deviceLostCount--;
            }
        }
        retryCount++;
        final PairedDevicesManager that = this;
        mainHandler.postDelayed(() -> that.onDelayedRefresh(), 500);
    }

    private void classifyDevice(ArrayList<DeviceState2> primaryDevices, ArrayList<DeviceState2> connectingDevices, ArrayList<DeviceState2> disconnectDevices, ArrayList<DeviceState2> otherDevices, DeviceState2 deviceState) {
        // Null slots are skipped; within each bucket devices keep the primaryIndexList order.
        if (deviceState == null) {
            return;
        }
        // The primaryMac device goes to the head of the first bucket, ahead of the other
        // position-1 devices; position 2 goes to connecting, position 3 or status 3 to disconnect,
        // and all the rest to other.
        if (TextUtils.equals(deviceState.getText(), primaryMac)) {
            primaryDevices.add(0, deviceState);
        } else if (deviceState.getPosition() == 1) {
            primaryDevices.add(deviceState);
        } else if (deviceState.getPosition() == 2) {
            connectingDevices.add(deviceState);
        } else if (deviceState.getPosition() == 3
                || deviceState.getStatus() == 3) {
            disconnectDevices.add(deviceState);
        } else { // 其他
            otherDevices.add(deviceState);
        }
    }

    /**
     * Registers the notify listener and resets the device count.
     */
    public void registerNotifyListener() {
        LogUtils.i("PairedDevicesManager", "registerNotifyListener");
        // Registers under this session and a fixed tag; clearing the count makes the first device
        // report start from a fresh state.
        BluetoothDeviceManager.getInstance().registerNotifyListener(sessionId, "PairedDevicesManager", notifyListener);
        clearDeviceCount();
    }

    public void clearDeviceCount() {
        // With deviceCount at zero, the next reportDevice calls resetState and reads the expected
        // total again.
        this.deviceCount = 0;
    }

    /**
     * 获取当前是否启用自动切换
     *
     * @return true if auto switch
     */
    public boolean isAutoSwitch() {
        return autoSwitch;
    }

    /**
     * Rebuilds the display order and refreshes the whole list.
     */
    public void notifyListUpdated() {
        LogUtils.i("PairedDevicesManager", "notification");
        // Rebuilds the order first, so observers always get the deduplicated list in display
        // order.
        refreshShowList();
        notifyListRefreshed(dedupeDevices(deviceList));
    }

    /**
     * 刷新缓存的连接或者断开状态
     */
    public void refreshBufferedState() {
        if (!pendingConnStates.isEmpty()) {
            LogUtils.d("PairedDevicesManager", "refreshBufferConnState:");
            // handleConnUpdate adds at the front, so the first entry is the newest; older buffered
            // updates are discarded by the clear.
            TransferInfo lastUpdate = pendingConnStates.getFirst();
            refreshState(lastUpdate);
            pendingConnStates.clear();
        }
    }

    public void removeObserver(ItemObserver observer) {
        // After removal, dispatches already queued for this observer no longer find its collection
        // and skip it.
        observers.remove(observer);
    }

    /**
     * Removes the device with the given MAC.
     *
     * @param remoteDevice device mac
     */
    public void reportDeleteDevice(String remoteDevice) {
        if (deviceArray == null) {
            LogUtils.i("PairedDevicesManager", "reportDeleteDevice failed, because the deviceArray is null");
            return;
        }
        DeviceState2 deviceState = getDeviceByMac(remoteDevice);
        if (deviceState == DeviceState2.EMPTY) {
            LogUtils.i("PairedDevicesManager", "reportDeleteDevice failed, because the mac is not exist");
            return;
        }
        // Deleting the primary device hands the primary mark to placeholderDevice and sends it
        // with payload 3.
        if (deviceState.getType() == 1) {
            placeholderDevice.setType(1);
            notifyItemChanged(placeholderDevice, 3);

        }

        // Both counters drop because filling a slot had raised both; the display list loses the
        // entry directly with no rebuild, and primaryIndexList keeps the index.
        int index = deviceState.getGain();
        if (index >= 0 && index < deviceArray.length) {
            deviceArray[index] = null;
            deviceList.remove(deviceState);
            connectedCount--;
            deviceCount--;
            notifyItemRemoved(deviceState);
        }
    }

    /**
     * 同步pdl设备列表
     *
     * @param remoteDevice PairedDevicesManager.DeviceState2
     */
    public void reportDevice(DeviceState2 remoteDevice) {
        LogUtils.d("PairedDevicesManager", "reportDevice deviceInfo = " + remoteDevice.getGain() + ","
                + remoteDevice.getStatus() + " mac: " + BluetoothUtils.convertMac(remoteDevice.getText()));

        if (remoteDevice == DeviceState2.EMPTY) {
            return;
        }
        // The first report after a reset clears all state and takes the expected total from
        // getMode, so later arrivals are counted against it.
        if (deviceCount == 0 || deviceArray == null) {
            resetState();
            // 获取总共设备数量，以便于后续界面显示
            deviceCount = remoteDevice.getMode();
        }
        final int index = remoteDevice.getGain();

        if (index >= 0 && index < deviceArray.length) {
            DeviceState2 localDevice = deviceArray[index];

            if (localDevice == null) {
                // Drops both a pending lost-device check and a pending retry refresh, so the 300
                // ms wait restarts with each new device.
                mainHandler.removeCallbacksAndMessages(null);
                connectedCount++;
                deviceArray[index] = remoteDevice;
                addToPrimaryList(remoteDevice);

                // Example: the first report with getMode 3 fills one slot; 1 of 3 with no retry is
                // false, so a lost-device check is scheduled.
                if (shouldNotifyNow()) {
                    // Show UI right away for complete data.
                    notifyListUpdated();
                } else {
                    final PairedDevicesManager that = this;
                    // 重新定时
                    this.mainHandler.postDelayed(() -> that.checkLostDevices(), 300);
                }

            } else {
                // The same MAC in the slot means a merge; a different MAC replaces the slot and
                // resends the whole list, with the counters left unchanged.
                if (TextUtils.equals(localDevice.getText(), remoteDevice.getText())) {
                    // Same device: merge changed fields.
                    reportDeviceState(localDevice, remoteDevice);
                } else {
                    deviceArray[index] = remoteDevice;
                    notifyListUpdated();
                }
            }
        }
    }

    /**
     * 设置当前是否启用自动切换
     *
     * @param enabled true of false
     */
    public void setAutoSwitch(boolean enabled) {
        autoSwitch = enabled;
    }

    /**
     * Marks the device with the given MAC as primary.
     *
     * @param primaryMac 当前主手机 mac
     */
    public void setPrimaryDevice(String primaryMac) {
        if (deviceArray == null) {
            LogUtils.i("PairedDevicesManager", "setPrimaryDevice failed, because the deviceArray is null");
            return;
        }
        // Scans all maxDevices slots, not just deviceCount of them; the placeholder entry is
        // checked as well, so it loses or gains the mark too.
        for (int i = 0, len = maxDevices; i < len; i++) {
            DeviceState2 deviceState = deviceArray[i];
            if (deviceState == null) {
                continue;
            }
            setPrimaryIfMatch(deviceState, primaryMac);
        }
        setPrimaryIfMatch(placeholderDevice, primaryMac);
    }

    /**
     * Applies a new primary index order.
     *
     * @param primaryIndexList 当前主手机index顺序
     */
    public void setPrimaryList(ArrayList<Integer> primaryIndexList) {
        LogUtils.i("PairedDevicesManager", "setPrimaryList");
        if (primaryIndexList == null) {
            return;
        }
        refreshPrimaryList(primaryIndexList);
        int oldLength = deviceList.size();
        int newLength = primaryIndexList.size();
        LogUtils.i("PairedDevicesManager", "setPrimaryList [%s] -> %s", oldLength, primaryIndexList.toString());
        // Example: three devices shown and an order of five queries only the empty slots; ten
        // expected and ten in order queries every index; deviceCount becomes the order length in
        // every case.
        if (oldLength > 0 && newLength > oldLength) {
            requestLostIndexes(primaryIndexList);
        } else if (deviceCount == 10 && newLength == 10) {
            requestAllIndexes(primaryIndexList);
        } else {
            LogUtils.i("PairedDevicesManager", "setPrimaryList -> else");
        }
        deviceCount = primaryIndexList.size();
    }

    public void addObserver(ItemObserver observer, ItemListBase<DeviceState2> collection) {
        // A collection that is not an ItemCollection is ignored silently; adding the same observer
        // again replaces its collection.
        if (collection instanceof ItemCollection) {
            LogUtils.i("PairedDevicesManager", "addObserver - %s", BluetoothUtils.convertMac(sessionId));
            observers.put(observer, (ItemCollection<DeviceState2>) collection);
        }
    }

    /**
     * An unknown MAC is ignored; otherwise it matches reportBackConnChanged and sends payload 4.
     */
    public void setDeviceBackConn(String mac, int state) {
        DeviceState2 deviceState = getDeviceByMac(mac);
        if (deviceState != DeviceState2.EMPTY) {
            deviceState.setDuration(state);
            notifyItemChanged(deviceState, 4);
        }
    }

    /**
     * An unknown MAC is ignored; otherwise the flag is stored and sent with payload 6.
     */
    public void setDeviceAutoSwitch(String auto_switch_to_mac, boolean isAutoSwitchEnabled) {
        DeviceState2 deviceState = getDeviceByMac(auto_switch_to_mac);
        if (deviceState != DeviceState2.EMPTY) {
            deviceState.setFlag(isAutoSwitchEnabled);
            notifyItemChanged(deviceState, 6);
        }
    }

    /**
     * 当前已连接的设备数量
     *
     * @return connected PhoneNum
     */
    public int getConnectedCount() {
        // Counts slots at position 1, which differs from the connectedCount field that counts
        // filled slots; the local variable shadows that field.
        if (deviceArray == null) {
            return 0;
        }
        int connectedCount = 0;
        for (DeviceState2 device : deviceArray) {
            if (device != null && device.getPosition() == 1) {
                connectedCount++;
            }
        }
        return connectedCount;
    }

    public void setConnectState(DeviceState2 deviceState, int state) {
        // An invalid or unchanged state is a no-op; otherwise the result flag and status are
        // cleared before the new position is stored.
        if (!isValidState(state) || state == deviceState.getPosition()) {
            return;
        }
        deviceState.setEnabled(false);
        deviceState.setStatus(0);
        deviceState.setPosition(state);
        notifyItemChanged(deviceState, 1);//state
        // Only positions 2 and 1 trigger a reorder, so a move to 0 or 3 keeps the current order.
        if (state == 2 || state == 1) {
            //连接顺序发生变换
            updateDeviceListOrder();
        }
    }

    /**
     * 返回第一台正在连接的设备
     *
     * @return device, or EMPTY
     */
    public DeviceState2 getConnectingDevice() {
        // Returns the lowest-index slot at position 2, or the EMPTY sentinel when none is found.
        if (deviceArray == null) {
            return DeviceState2.EMPTY;
        }
        for (DeviceState2 device : deviceArray) {
            if (device != null && device.getPosition() == 2) {
                return device;
            }
        }
        return DeviceState2.EMPTY;
    }

    public DeviceState2 getDeviceByMac(String mac) {
        // Looks only in this session's slots, not in the display list.
        return findDeviceByMac(mac, deviceArray);
    }

    public DeviceState2 findDeviceByMac(String mac, DeviceState2[] deviceList) {
        // Linear scan with case-sensitive String.equals; misses return the DeviceState2.EMPTY
        // sentinel rather than null, and callers test for it with ==.
        if (TextUtils.isEmpty(mac) || deviceList == null) {
            return DeviceState2.EMPTY;
        }
        for (DeviceState2 device : deviceList) {
            if (device != null) {
                if (mac.equals(device.getText())) {
                    return device;
                }
            }
        }
        return DeviceState2.EMPTY;
    }

    /**
     * 返回去重后的设备显示列表
     *
     * @return device list
     */
    public ArrayList<DeviceState2> getDeviceList() {
        // Returns a new deduplicated list each call, so a caller changing it does not change
        // deviceList.
        return dedupeDevices(deviceList);
    }

    /**
     * 按自动切换设置返回目标设备
     *
     * @return DeviceState2
     */
    public DeviceState2 getDefaultDevice() {
        // The autoSwitch setting is passed on as switchToPrimary for getDeviceByPolicy.
        boolean switchToPrimary = autoSwitch;
        return getDeviceByPolicy(switchToPrimary);
    }

    /**
     * 返回目标设备：最后一台已连接设备或主设备
     *
     * @param switchToPrimary auto switch setting
     * @return device
     */
    public DeviceState2 getDeviceByPolicy(boolean switchToPrimary) {
        if (deviceArray == null) {
            return DeviceState2.EMPTY;
        }
        ArrayList<DeviceState2> connectList = new ArrayList<>();
        DeviceState2 primaryDevice = null;
        // The primary device is picked by MAC whatever its position, and the other devices only at
        // position 1, in slot order, so "last" means the highest slot.
        for (DeviceState2 device : deviceArray) {
            if (device == null) {
                continue;
            }
            if (!TextUtils.isEmpty(primaryMac) && primaryMac.equals(device.getText())) {
                primaryDevice = device;
            } else {
                if (device.getPosition() == 1) {
                    connectList.add(device);
                } else {
                    //其它情况
                    LogUtils.i("PairedDevicesManager", " the device is not connected");
                }
            }
        }
        DeviceState2 deviceState = null;
        // With switching on, a non-primary connected device is returned if the primary is known;
        // with no primary, two or more must be connected. Example: no primary and one connected
        // device gives EMPTY.
        if (switchToPrimary) {
            if (primaryDevice != null && !connectList.isEmpty()) {
                deviceState = connectList.get(connectList.size() - 1);
            } else if (primaryDevice == null && connectList.size() > 1) {
                deviceState = connectList.get(connectList.size() - 1);
            }
        } else {
            // With switching off, the last connected device wins and the primary is the fallback,
            // which can itself be null and turn into EMPTY.
            if (!connectList.isEmpty()) {
                deviceState = connectList.get(connectList.size() - 1);
            } else {
                deviceState = primaryDevice;
            }
        }
        return deviceState == null ? DeviceState2.EMPTY : deviceState;
    }
}
