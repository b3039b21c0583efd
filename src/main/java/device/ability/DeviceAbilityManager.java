/*
 * Keeps an in-memory cache, keyed by MAC string, of device records: item arrays, type, revision,
 * name, description and per-type ability/state pairs. Ability values are mirrored to the device
 * database and to a preference store, and registered listeners are told when they change.
 * updateAbilityAsync queues persistAbility on a single background worker, which compares against
 * the stored row, writes and fires onAbilityChanged only on a difference, then updates the cache.
 * getAbility returns a nonzero cached value, else reads the database, waiting on a pending
 * loadDeviceMessageAsync load for the same MAC. setState keeps state values only in memory and
 * fires onStateChanged for nonzero changes.
 */
package device.ability;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import security.KeyUtils;
import storage.PreferenceStore;

/**
 * 设备能力和状态管理词典
 *
 */
public class DeviceAbilityManager {
    private static final String TAG = "f";

    /**
     * Starts true in the constructor. Only setEnabled and isEnabled read or write it, so no other
     * method in this class behaves differently when it is false.
     */
    private boolean enabled;

    /**
     * Keyed by the MAC string exactly as callers pass it. The synchronized wrapper makes single
     * get/put calls atomic, while the create-if-absent sequences rely on the synchronized
     * getOrCreateRecord and getOrCreateState.
     */
    private Map<String, DeviceRecord> deviceRecords;

    /**
     * Maps each listener to the one type it wants, or to "notify_all_type" for every type. Because
     * the listener is the key, registering the same listener again replaces its type instead of
     * adding a second subscription.
     */
    private Map<AbilityListener, String> listeners;

    /**
     * volatile is required by the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees the constructor's field writes.
     */
    private static volatile DeviceAbilityManager instance;

    /**
     * Only the most recent load from loadDeviceMessageAsync is kept. queryDeviceMessage waits on
     * it only when deviceMessageMac equals the requested MAC; otherwise it is ignored.
     */
    private CompletableFuture<DeviceMessage> deviceMessageFuture;

    private volatile String deviceMessageMac;

    /**
     * With zero core threads, a maximum of one and an unbounded queue, every queued persistAbility
     * task runs on at most one worker, one at a time and in submission order. The worker exits
     * after 5 seconds idle, and a new one is started for the next task.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1,
            5L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private DeviceAbilityManager() {
        deviceRecords = Collections.synchronizedMap(new HashMap<>());
        listeners = Collections.synchronizedMap(new HashMap<>());
        enabled = true;
    }

    /**
     * 获取或创建设备记录
     *
     * @param mac mac地址
     * @return 设备信息记录对象，null表示获取失败
     */
    private synchronized DeviceRecord getOrCreateRecord(String mac) {
        // An invalid MAC yields null, and every setter that uses this method treats null as a
        // silent no-op, so no record is created for it.
        if (!BluetoothUtils.checkMac(mac)) {
            return null;
        }
        DeviceRecord record = null;
        // The lookup and the insert happen under this object's lock, so two callers asking for the
        // same new MAC end up sharing one DeviceRecord.
        if (deviceRecords.containsKey(mac)) {
            record = deviceRecords.get(mac);
        }
        if (record == null) {
            record = new DeviceRecord();
            deviceRecords.put(mac, record);
        }
        return record;
    }

    /**
     * 异步请求数据库中查询到的设备信息
     *
     * @param mac mac地址
     * @return 设备信息对象
     */
    private DeviceMessage queryDeviceMessage(String mac) {
        // If a load was started by loadDeviceMessageAsync for the same MAC, this call waits for it
        // to finish. If the load failed or the wait was interrupted, the error is logged and the
        // database is queried directly instead.
        try {
            if (deviceMessageFuture != null && TextUtils.equals(mac, deviceMessageMac)) {
                return deviceMessageFuture.get();
            }
        } catch (ExecutionException | InterruptedException e) {
            LogUtils.e(TAG, "getFunctionAbility error !!!");
        }
        return DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
    }

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static DeviceAbilityManager getInstance() {
        if (instance == null) {
            synchronized (DeviceAbilityManager.class) {
                if (instance == null) {
                    instance = new DeviceAbilityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取或新建能力状态
     *
     * @param mac  MAC地址
     * @param type 状态类型，不同状态有不同的key
     * @return 能力状态
     */
    private synchronized AbilityState getOrCreateState(String mac, String type) {
        // Unlike getOrCreateRecord, this path does not run BluetoothUtils.checkMac. Any non-empty
        // string gets a record, because callers check only for empty.
        DeviceRecord record = null;
        if (deviceRecords.containsKey(mac)) {
            record = deviceRecords.get(mac);
        }
        if (record == null) {
            record = new DeviceRecord();
            deviceRecords.put(mac, record);
        }
        Map<String, AbilityState> stateMap = record.states;
        if (stateMap == null) {
            // The map is itself synchronized so that resetStates can lock on it while iterating
            // its values view.
            stateMap = Collections.synchronizedMap(new HashMap<>(4));
            record.states = stateMap;
        }
        AbilityState state = stateMap.get(type);
        if (state == null) {
            // The new entry is inserted and then re-read, so the caller always gets the instance
            // that lives in the map and its writes to state or value are kept.
            stateMap.put(type, new AbilityState());
        }
        return stateMap.get(type);
    }

    /**
     * 获取设备对应类型的状态表，若无则返回空表
     *
     * @param mac  mac地址
     * @param type 状态类型
     * @return 设备对应类型的状态表
     */
    private Map<String, AbilityState> getStateMap(String mac, String type) {
        // Returns the record's whole state map, not just the entry for type, but only when that
        // entry exists. Any missing piece yields a fresh empty map, which callers detect by size;
        // writes to that empty map are not stored anywhere.
        boolean hasDevice = deviceRecords.containsKey(mac);
        if (!hasDevice) {
            return new HashMap<>();
        }

        DeviceRecord record = deviceRecords.get(mac);
        if (record == null) {
            return new HashMap<>();
        }

        Map<String, AbilityState> stateMap = record.states;
        if (stateMap == null || (stateMap.get(type) == null)) {
            return new HashMap<>();
        }

        return stateMap;
    }

    /**
     * 根据MAC地址在数据库中获取对应数据信息
     *
     * @param mac MAC地址
     * @return 数据库DeviceMessage对象
     */
    private DeviceMessage loadDeviceMessage(String mac) {
        // Called on the common pool by loadDeviceMessageAsync. It copies the row's columns into
        // the cache before the future completes, so threads waiting in queryDeviceMessage find the
        // cache already filled.
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        syncAbilitiesFromMessage(mac, deviceMessage);
        return deviceMessage;
    }

    /**
     * 往数据库中保存功能对应的信息
     *
     * @param mac     mac地址
     * @param type    能力类型
     * @param ability 能力变化值（状态值）
     */
    private void persistAbility(String mac, String type, int ability) {
        // Runs on the single executor thread. The row is re-read for every update, so each update
        // compares against whatever the previous queued task wrote.
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.w(TAG, "deviceMessage is null");
            // When no row exists, a new DeviceMessage for this MAC is built. Its getters then
            // provide the comparison value for the switch below, and updateDevice is given this
            // new object when the value differs.
            deviceMessage = new DeviceMessage();
            deviceMessage.setDeviceMac(mac);
        }
        // Holds the stored value from before the setter overwrites it, so the change test below
        // compares old against new.
        int localSaveState;
        switch (type) {
            case "wear_detection": {
                localSaveState = deviceMessage.getIsSupportWear();
                deviceMessage.setIsSupportWear(ability);
                break;
            }
            case "hdrecord": {
                localSaveState = deviceMessage.getIsSupportHdRecord();
                deviceMessage.setIsSupportHdRecord(ability);
                break;
            }
            case "adaptive_audio": {
                localSaveState = deviceMessage.getIsSupportAdaptiveAudio();
                deviceMessage.setIsSupportAdaptiveAudio(ability);
                break;
            }
            case "smart_record": {
                localSaveState = deviceMessage.getIsSupportJaldeNia();
                deviceMessage.setIsSupportJaldeNia(ability);
                break;
            }
            case "audio_connect_center": {
                localSaveState = deviceMessage.getIsShowAudioCenter();
                deviceMessage.setIsShowAudioCenter(ability);
                break;
            }
            case "ZendeDexWidget": {
                localSaveState = deviceMessage.getIsSupportZendeDex();
                deviceMessage.setIsSupportZendeDex(ability);
                break;
            }
            case "fm": {
                localSaveState = deviceMessage.getIsSupportFm();
                deviceMessage.setIsSupportFm(ability);
                break;
            }
            case "health_cervical": {
                localSaveState = deviceMessage.getIsSupportHealthCervical();
                deviceMessage.setIsSupportHealthCervical(ability);
                break;
            }
            case "pelvirex": {
                localSaveState = deviceMessage.getIsSupportPelviRex();
                deviceMessage.setIsSupportPelviRex(ability);
                break;
            }
            case "smart_call_volume": {
                localSaveState = deviceMessage.getIsShowFendaRo();
                deviceMessage.setIsShowFendaRo(ability);
                break;
            }
            case "voice_wakeup": {
                localSaveState = deviceMessage.getIsShowTormeVan();
                deviceMessage.setIsShowTormeVan(ability);
                break;
            }
            case "service_card": {
                localSaveState =  deviceMessage.getIsSupportFaForm();
                deviceMessage.setIsSupportFaForm(ability);
                break;
            }
            case "big_volume": {
                localSaveState = deviceMessage.getIsShowCallaLia();
                deviceMessage.setIsShowCallaLia(ability);
                break;
            }
            case "big_volume_new": {
                localSaveState =  deviceMessage.getIsShowCallaLiaNew();
                deviceMessage.setIsShowCallaLiaNew(ability);
                break;
            }
            case "large_ear_mode": {
                localSaveState = deviceMessage.getIsShowLargeEarMode();
                deviceMessage.setIsShowLargeEarMode(ability);
                break;
            }
            case "smart_game_low_latency": {
                localSaveState = deviceMessage.getIsShowLowLatency();
                deviceMessage.setIsShowLowLatency(ability);
                break;
            }
            // "smart_game_low_latency" and "game_low_latency" read and write the same column, so
            // updating either one changes what both return from the database.
            case "game_low_latency": {
                localSaveState = deviceMessage.getIsShowLowLatency();
                deviceMessage.setIsShowLowLatency(ability);
                break;
            }
            case "headset_health_alert": {
                localSaveState = deviceMessage.getIsShowPrileVo();
                deviceMessage.setIsShowPrileVo(ability);
                break;
            }
            case "morning_greeting": {
                localSaveState = deviceMessage.getIsShowMorningGreeting();
                deviceMessage.setIsShowMorningGreeting(ability);
                break;
            }
            case "charging_tip": {
                localSaveState = deviceMessage.getIsSupportChargingTone();
                deviceMessage.setIsSupportChargingTone(ability);
                break;
            }
            case "pinch_chat": {
                localSaveState = deviceMessage.getIsShowPinchChat();
                deviceMessage.setIsShowPinchChat(ability);
                break;
            }
            case "short_audio": {
                localSaveState = deviceMessage.getIsShowShortAudio();
                deviceMessage.setIsShowShortAudio(ability);
                break;
            }
            case "qualitymode": {
                localSaveState = deviceMessage.getIsShowSmartQuality();
                deviceMessage.setIsShowSmartQuality(ability);
                break;
            }
            case "smart_greeting": {
                localSaveState = deviceMessage.getIsShowSmartGreeting();
                deviceMessage.setIsShowSmartGreeting(ability);
                break;
            }
            case "hdcall": {
                localSaveState = deviceMessage.getIsShowHDCall();
                deviceMessage.setIsShowHDCall(ability);
                break;
            }
            case "hearing": {
                localSaveState = deviceMessage.getIsShowHearing();
                deviceMessage.setIsShowHearing(ability);
                break;
            }
            case "eqmode": {
                localSaveState = deviceMessage.getIsShowCynoNo();
                deviceMessage.setIsShowCynoNo(ability);
                break;
            }
            case "super_remind": {
                localSaveState = deviceMessage.getIsShowSuperRemind();
                deviceMessage.setIsShowSuperRemind(ability);
                break;
            }
            case "dory_marlin": {
                localSaveState = deviceMessage.getIsSupportDoryMarlin();
                deviceMessage.setIsSupportDoryMarlin(ability);
                break;
            }
            case "fiji_touch_settings_wake_voice_assistant": {
                localSaveState = deviceMessage.getIsSupportVoiceAssistant();
                deviceMessage.setIsSupportVoiceAssistant(ability);
                break;
            }
            // Types not listed here return at once: the database, the cache and the listeners are
            // all left untouched.
            default: {
                return;
            }
        }

        LogUtils.d(TAG, "localSaveState:" + localSaveState);
        // Example: the stored value is 1 and ability is 2, so the row is written and listeners get
        // onAbilityChanged with 2. If ability were 1, nothing would be written or notified.
        if (ability != localSaveState) {
            DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(deviceMessage);
            notifyAbilityChanged(mac, type, ability);
        }
        // The cache is set even when nothing changed, so a later getAbility for this MAC and type
        // is answered from memory without a database query.
        setAbility(mac, type, ability);
    }

    /**
     * 遍历所有能力监听者，并逐个进行回调
     *
     * @param mac     mac地址
     * @param type    能力的类型
     * @param value   能力的值（状态值）
     */
    private void notifyAbilityChanged(final String mac, final String type, final int value) {
        Map<AbilityListener, String> snapshot;
        // Copying under the map's lock is required because iterating a synchronized map's views
        // needs manual locking. It also lets callbacks register or unregister listeners without
        // breaking this loop.
        synchronized (listeners) {
            snapshot = new HashMap<>(listeners);
        }
        for (AbilityListener listener : snapshot.keySet()) {
            String key = snapshot.get(listener);
            // A listener fires if it subscribed to "notify_all_type" or to exactly this type; any
            // other key is skipped.
            if ("notify_all_type".equals(key) || key.equals(type)) {
                listener.onAbilityChanged(mac, type, value);
            }
        }
    }

    /**
     * 遍历所有能力状态监听者，并逐个进行回调
     *
     * @param mac   mac地址
     * @param type  状态类型
     * @param value 状态值（能力值）
     */
    private void notifyStateChanged(final String mac, final String type, final int value) {
        Map<AbilityListener, String> snapshot;
        synchronized (listeners) {
            snapshot = new HashMap<>(listeners);
        }
        for (AbilityListener listener : snapshot.keySet()) {
            String key = snapshot.get(listener);
            if ("notify_all_type".equals(key) || key.equals(type)) {
                listener.onStateChanged(mac, type, value);
            }
        }
    }

    /**
     * 将数据库中查询到的信息与DeviceAbilityManager初始化
     * 设置DeviceAbilityManager管理的deviceRecords中的ability值（能力值）
     *
     * @param mac           mac地址
     * @param deviceMessage 设备在数据库中保存的信息
     */
    private void syncAbilitiesFromMessage(String mac, DeviceMessage deviceMessage) {
        // Only these types are copied; for example, "adaptive_audio", "pelvirex",
        // "health_cervical", "service_card", "charging_tip" and "dory_marlin" are not. getAbility
        // still reaches the database for those until persistAbility caches them. Each call here
        // creates a cache entry even when the column is 0.
        setAbility(mac, "smart_record", deviceMessage.getIsSupportJaldeNia());
        setAbility(mac, "ZendeDexWidget", deviceMessage.getIsSupportZendeDex());
        setAbility(mac, "fm", deviceMessage.getIsSupportFm());
        setAbility(mac, "wear_detection", deviceMessage.getIsSupportWear());
        setAbility(mac, "hdrecord", deviceMessage.getIsSupportHdRecord());
        setAbility(mac, "audio_connect_center", deviceMessage.getIsShowAudioCenter());
        setAbility(mac, "smart_call_volume", deviceMessage.getIsShowFendaRo());
        setAbility(mac, "big_volume", deviceMessage.getIsShowCallaLia());
        setAbility(mac, "big_volume_new", deviceMessage.getIsShowCallaLiaNew());
        setAbility(mac, "headset_health_alert", deviceMessage.getIsShowPrileVo());
        setAbility(mac, "large_ear_mode", deviceMessage.getIsShowLargeEarMode());
        setAbility(mac, "smart_game_low_latency", deviceMessage.getIsShowLowLatency());
        setAbility(mac, "game_low_latency", deviceMessage.getIsShowLowLatency());
        setAbility(mac, "eqmode", deviceMessage.getIsShowCynoNo());
        setAbility(mac, "morning_greeting", deviceMessage.getIsShowMorningGreeting());
        setAbility(mac, "short_audio", deviceMessage.getIsShowShortAudio());
        setAbility(mac, "pinch_chat", deviceMessage.getIsShowPinchChat());
        setAbility(mac, "super_remind", deviceMessage.getIsShowSuperRemind());
        setAbility(mac, "smart_greeting", deviceMessage.getIsShowSmartGreeting());
        setAbility(mac, "qualitymode", deviceMessage.getIsShowSmartQuality());
        setAbility(mac, "hdcall", deviceMessage.getIsShowHDCall());
        setAbility(mac, "hearing", deviceMessage.getIsShowHearing());
        setAbility(mac, "voice_wakeup", deviceMessage.getIsShowTormeVan());
    }

    /**
     * 设置缓存中的能力值，不写数据库，不通知监听者
     *
     * @param mac      mac地址
     * @param type     能力类型
     * @param ability 能力变化值（状态值）
     */
    public void setAbility(String mac, String type, int ability) {
        if (TextUtils.isEmpty(mac)) {
            LogUtils.w(TAG, "error mac");
            return;
        }
        // The record and state entry are created on demand, so even a value of 0 leaves an entry.
        // hasAbility still reports false for it because it tests value != 0.
        AbilityState state = getOrCreateState(mac, type);
        if (state != null) {
            state.value = ability;
        }
    }

    /**
     * 设置状态
     *
     * @param enabled enabled为true时可用
     *                enabled为false时不可用
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 保存能力修改并通知
     * 将DeviceAbilityManager管理的deviceRecords的AbilityState状态刷新
     * 并通知各个AbilityListener对类型和状态进行分类处理
     *
     * @param mac           mac地址
     * @param type          能力类型
     * @param ability       能力值（修改的值）
     */
    public void updateAbilityAsync(final String mac, final String type, final int ability) {
        if (TextUtils.isEmpty(mac)) {
            LogUtils.w(TAG, "error mac");
            return;
        }
        LogUtils.d(TAG, "updateAbility:" + BluetoothUtils.convertMac(mac) + " tag:" + type + "ability:" + ability);
        // The caller returns before anything is written. The cache is updated only when the queued
        // task runs, so a getAbility made right after this call can still see the old value.
        executor.execute(() -> persistAbility(mac, type, ability));
    }

    /**
     * 保存SP，SP值是否发生变化
     *
     * @param mac  mac地址
     * @param key  SP对应的key
     * @param ability 状态值
     */
    public void saveAbilityToPreferences(String mac, String key, int ability) {
        if (TextUtils.isEmpty(mac)) {
            LogUtils.w(TAG, "error mac");
            return;
        }

        LogUtils.d(TAG, "update ability to SP:"
                + BluetoothUtils.convertMac(mac) + " tag:" + key + " ability:" + ability);
        // The preference key is KeyUtils.hashPasswordWithSalt applied to mac+key, salted with
        // ConvertUtils2.compactMac(mac). The default -1 marks "never stored" and is only logged.
        int value = PreferenceStore.getInstance()
                .getInt(KeyUtils.hashPasswordWithSalt(mac + key, ConvertUtils2.compactMac(mac)), -1);
        if (value == -1) {
            LogUtils.w(TAG, "ability  %s in SP is null", key);
        }

        // A stored value of -1 always differs from a real ability, so the first save for a key
        // always writes.
        if (value != ability) {
            PreferenceStore.getInstance().putInt(
                    KeyUtils.hashPasswordWithSalt(mac + key, ConvertUtils2.compactMac(mac)), ability);
        }
        // Unlike persistAbility, listeners are notified even when the stored value was already
        // equal to ability. This path never touches the in-memory cache or the database.
        notifyAbilityChanged(mac, key, ability);
    }

    /**
     * 设置设备的必须项（支持的功能）
     *
     * @param mac  mac地址
     * @param items 设备必须项
     */
    public void setSupportedItems(String mac, int[] items) {
        DeviceRecord record = getOrCreateRecord(mac);
        if (record == null) {
            return;
        }
        // The array is stored as given; later changes the caller makes to it show up in
        // getSupportedItems.
        record.supportedItems = items;
    }

    /**
     * 设置设备的名称
     * @param mac mac地址
     * @param name  设备名称
     */
    public void setDeviceName(String mac, String name) {
        DeviceRecord record = getOrCreateRecord(mac);
        if (record == null) {
            return;
        }
        record.deviceName = name;
    }

    /**
     * 设置设备的版本号
     *
     * @param mac mac地址
     * @param revision  版本号
     */
    public void setRevision(String mac, int revision) {
        DeviceRecord record = getOrCreateRecord(mac);
        if (record == null) {
            return;
        }
        record.revision = revision;
    }

    /**
     * 设置设备的类型
     *
     * @param mac  mac地址
     * @param type 设备类型
     */
    public void setType(String mac, int type) {
        DeviceRecord record = getOrCreateRecord(mac);
        if (record == null) {
            return;
        }
        record.type = type;
    }

    /**
     * 设置设备的非必须项
     *
     * @param mac   mac地址
     * @param items 设备的非必须项
     */
    public void setOptionalItems(String mac, int[] items) {
        DeviceRecord record = getOrCreateRecord(mac);
        if (record == null) {
            return;
        }
        record.optionalItems = items;
    }

    /**
     * 往DeviceRecord管理的AbilityState状态列表增加状态
     * 然后通知哦所有对于状态不为空的AbilityListener
     * @param mac mac地址
     * @param type 状态类型
     * @param state 状态值
     */
    public void setState(String mac, String type, int state) {
        if (TextUtils.isEmpty(mac)) {
            LogUtils.w(TAG, "error mac");
            return;
        }
        LogUtils.d(TAG, "updateState:" + BluetoothUtils.convertMac(mac) + " tag:" + type + "state:" + state);
        // Example: with no nonzero state stored, setState(mac, t, 5) stores 5, notifies and
        // returns. setState(mac, t, 0) falls through, creates an entry at 0, sees no difference
        // and does nothing.
        if (!hasState(mac, type)) {
            if (state != 0) {
                getOrCreateState(mac, type).state = state;
                notifyStateChanged(mac, type, state);
                return;
            }
        }

        AbilityState abilityState = getOrCreateState(mac, type);
        // When a stored 3 becomes 0, the value is updated but listeners are not told. Any change
        // to a nonzero value is notified.
        if ((abilityState != null) && (abilityState.state != state)) {
            abilityState.state = state;
            if (state != 0) {
                notifyStateChanged(mac, type, state);
            }
        }
    }

    /**
     * 设置设备的描述信息
     * @param mac mac地址
     * @param description 描述信息
     */
    public void setDescription(String mac, String description) {
        DeviceRecord record = getOrCreateRecord(mac);
        if (record == null) {
            return;
        }
        record.description = description;
    }

    /**
     * 清除所有DeviceRecord
     */
    public void clear() {
        // Removes every record, including the cached abilities and states. Listeners and any
        // pending deviceMessageFuture are kept, so a later getAbility for the same MAC can still
        // wait on that earlier load.
        deviceRecords.clear();
    }

    /**
     * 获取设备必须项
     *
     * @param mac mac地址
     * @return 设备必须项
     */
    public int[] getSupportedItems(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return new int[0];
        }
        // An empty array is returned only for an invalid MAC or an unknown record. A record
        // created by another setter but never given items returns null here.
        DeviceRecord record = deviceRecords.get(mac);
        if (record == null) {
            return new int[0];
        }
        return record.supportedItems;
    }

    /**
     * 获取设备状态
     * @param mac mac地址
     * @param type 状态类型
     * @return 状态值
     */
    public int getState(String mac, String type) {
        if (TextUtils.isEmpty(mac)) {
            LogUtils.w(TAG, "error mac");
            return 0;
        }
        // Reading creates the record and state entry as a side effect. An unknown type therefore
        // returns 0 and leaves a zeroed entry behind.
        AbilityState state = getOrCreateState(mac, type);
        if (state == null) {
            return 0;
        }
        return state.state;
    }

    /**
     * 获取设备的能力值
     * 先通过MAC和功能类型从deviceRecords缓存中寻找是否存在
     * 如果不存在则查询数据库

     * @param mac mac地址
     * @param type 能力类型
     * @return 能力值
     */
    public int getAbility(String mac, String type) {
        if (TextUtils.isEmpty(mac)) {
            LogUtils.w(TAG, "error mac");
            return 0;
        }
        // A cached 0 is treated as "not cached", so a real ability of 0 always costs a database
        // query, or a wait on the pending load.
        AbilityState state = getOrCreateState(mac, type);
        int cached = 0;
        if ((state != null) && (state.value != 0)) {
            cached = state.value;
        }
        if (cached != 0) {
            return cached;
        }

        // The value read here is returned but not stored in the cache. Only loadDeviceMessage and
        // persistAbility fill the cache from the database.
        DeviceMessage deviceMessage = queryDeviceMessage(mac);
        if (deviceMessage == null) {
            return 0;
        }
        switch (type) {
            case "wear_detection": {
                return deviceMessage.getIsSupportWear();
            }
            case "hdrecord": {
                return deviceMessage.getIsSupportHdRecord();
            }
            case "adaptive_audio": {
                return deviceMessage.getIsSupportAdaptiveAudio();
            }
            case "pelvirex": {
                return deviceMessage.getIsSupportPelviRex();
            }
            case "audio_connect_center": {
                return deviceMessage.getIsShowAudioCenter();
            }
            case "ZendeDexWidget": {
                return deviceMessage.getIsSupportZendeDex();
            }
            case "fiji_touch_settings_wake_voice_assistant": {
                return deviceMessage.getIsSupportVoiceAssistant();
            }
            case "fm": {
                return deviceMessage.getIsSupportFm();
            }
            case "smart_call_volume": {
                return deviceMessage.getIsShowFendaRo();
            }
            case "voice_wakeup": {
                return deviceMessage.getIsShowTormeVan();
            }
            case "service_card": {
                return deviceMessage.getIsSupportFaForm();
            }
            case "big_volume": {
                return deviceMessage.getIsShowCallaLia();
            }
            case "big_volume_new": {
                return deviceMessage.getIsShowCallaLiaNew();
            }
            case "headset_health_alert": {
                return deviceMessage.getIsShowPrileVo();
            }
            case "hearing": {
                return deviceMessage.getIsShowHearing();
            }
            case "large_ear_mode": {
                return deviceMessage.getIsShowLargeEarMode();
            }
            // Returns the same column as "game_low_latency" below; the two types cannot hold
            // different values in the database.
            case "smart_game_low_latency": {
                return deviceMessage.getIsShowLowLatency();
            }
            case "game_low_latency": {
                return deviceMessage.getIsShowLowLatency();
            }
            case "eqmode": {
                return deviceMessage.getIsShowCynoNo();
            }
            case "morning_greeting": {
                return deviceMessage.getIsShowMorningGreeting();
            }
            case "charging_tip": {
                return deviceMessage.getIsSupportChargingTone();
            }
            case "short_audio": {
                return deviceMessage.getIsShowShortAudio();
            }
            case "pinch_chat": {
                return deviceMessage.getIsShowPinchChat();
            }
            case "super_remind": {
                return deviceMessage.getIsShowSuperRemind();
            }
            case "smart_greeting": {
                return deviceMessage.getIsShowSmartGreeting();
            }
            case "qualitymode": {
                return deviceMessage.getIsShowSmartQuality();
            }
            case "smart_record": {
                return deviceMessage.getIsSupportJaldeNia();
            }
            case "hdcall": {
                return deviceMessage.getIsShowHDCall();
            }
            case "health_cervical": {
                return deviceMessage.getIsSupportHealthCervical();
            }
            case "dory_marlin": {
                return deviceMessage.getIsSupportDoryMarlin();
            }
            // Types without a column mapping give 0, the same as "no ability".
            default: {
                return 0;
            }
        }
    }

    /**
     * 获取设备类型值
     *
     * @param mac mac地址
     * @return 类型值
     */
    public int getTypeValue(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return -1;
        }
        // -1 is returned both for an invalid or unknown MAC and for a record whose type was never
        // set, since DeviceRecord starts type at -1.
        DeviceRecord record = deviceRecords.get(mac);
        if (record == null) {
            return -1;
        }
        return record.type;
    }

    /**
     * 获取设备可选项
     * @param mac mac地址
     * @return 可选项
     */
    public int[] getOptionalItems(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return new int[0];
        }
        DeviceRecord record = deviceRecords.get(mac);
        // As with supported items, a record that exists but never got optional items returns null,
        // not an empty array.
        if (record == null) {
            return new int[0];
        }
        return record.optionalItems;
    }

    /**
     * 获取设备描述信息
     * @param mac mac地址
     * @return 描述信息
     */
    public String getDescription(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return "";
        }
        DeviceRecord record = deviceRecords.get(mac);
        // An empty string is returned only when the MAC is invalid or unknown. A record created
        // without setDescription returns null.
        if (record == null) {
            return "";
        }
        return record.description;
    }

    /**
     * 异步执行获取数据库深中的设备状态
     * @param mac mac地址
     */
    public void loadDeviceMessageAsync(String mac) {
        // This runs on the common pool and replaces any earlier pending load. Later getAbility
        // calls for the same MAC wait on this load.
        deviceMessageMac = mac;
        deviceMessageFuture = CompletableFuture.supplyAsync(() -> loadDeviceMessage(mac));
    }

    /**
     * 返回单例的使能状态
     * @return 是否使能
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 判断该能力类型所对应的能力值是否存在
     * @param mac mac地址
     * @param type 能力类型
     * @return boolean
     */
    public boolean hasAbility(String mac, String type) {
        Map<String, AbilityState> stateMap = getStateMap(mac, type);
        // The size check is enough to make get(type) non-null, because getStateMap returns a
        // non-empty map only when the entry for type exists. The result is true only for a nonzero
        // value.
        return (stateMap != null) && (stateMap.size() != 0) && (stateMap.get(type).value != 0);
    }

    /**
     * 判断设备是否存在版本号
     * @param mac mac地址
     * @return  是否存在
     */
    public boolean hasRevision(String mac) {
        // Uses containsKey and not BluetoothUtils.checkMac, so any string key that has a record
        // counts. A record whose revision was never set still holds -1 and reports false.
        if (!deviceRecords.containsKey(mac)) {
            return false;
        }

        DeviceRecord record = deviceRecords.get(mac);
        if (record == null) {
            return false;
        }
        return record.revision != -1;
    }

    /**
     * 判断该能力类型所对应的状态是否存在
     * @param mac mac地址
     * @param type 能力类型
     * @return 是否存在
     */
    public boolean hasState(String mac, String type) {
        Map<String, AbilityState> stateMap = getStateMap(mac, type);
        // Same pattern as hasAbility but on the state field. setState relies on it, treating a
        // stored 0 the same as "no state yet".
        return (stateMap != null) && (stateMap.size() != 0) && (stateMap.get(type).state != 0);
    }

    /**
     * 去注册AbilityListener
     * @param listener 监听者
     */
    public void unregisterDeviceAbilityChange(AbilityListener listener) {
        // Removing a listener that was never registered has no effect. A notification already
        // iterating an earlier snapshot may still call it once.
        listeners.remove(listener);
    }

    /**
     * 注册AbilityListener，
     * @param listener 监听者
     * @param type 监听的类型
     */
    public void registerDeviceAbilityChange(AbilityListener listener, String type) {
        // A null type would end up in key.equals(type) during notification, so callers pass either
        // a concrete type or "notify_all_type".
        listeners.put(listener, type);
    }

    /**
     * 重置AbilityState为0
     * @param mac mac地址
     */
    public void resetStates(String mac) {
        if (TextUtils.isEmpty(mac)) {
            LogUtils.w(TAG, "error mac");
            return;
        }
        // An empty MAC is rejected, but other strings are not checked with
        // BluetoothUtils.checkMac; an unknown MAC simply finds no record.
        DeviceRecord record = deviceRecords.get(mac);
        if (record == null) {
            return;
        }
        Map<String, AbilityState> stateMap = record.states;
        if (stateMap == null) {
            return;
        }
        // Locking the synchronized map is required to iterate its values view. Only state is
        // reset; cached ability values are kept.
        synchronized (stateMap) {
            Collection<AbilityState> states = stateMap.values();
            for (AbilityState state : states) {
                // Because setState treats 0 as absent, the next nonzero setState for each type
                // after a reset always notifies listeners.
                state.state = 0;
            }
        }
    }

    /**
     * DeviceRecord保存各种属性
     * type和revision初始值为-1
     */
    private class DeviceRecord {
        /**
         * Default null until setSupportedItems runs; getSupportedItems returns this reference as
         * is.
         */
        private int[] supportedItems;

        private int[] optionalItems;

        private int type;

        private String deviceName;

        /**
         * Stays at -1 until setRevision is called; hasRevision tests against that value.
         */
        private int revision;

        private String description;

        /**
         * Created lazily by getOrCreateState with a synchronized map, so it stays null for records
         * made only through the other setters.
         */
        private Map<String, AbilityState> states;

        DeviceRecord() {
            // -1 marks "not set" for type and revision; getTypeValue and hasRevision depend on
            // this.
            type = -1;
            revision = -1;
        }
    }

    /**
     * AbilityState保存state和value
     */
    private class AbilityState {
        /**
         * Written only by setState and resetStates. 0 means "no state" both for notifying and for
         * hasState.
         */
        private int state;

        /**
         * Written by setAbility, from persistAbility, loadDeviceMessage or callers. 0 means "not
         * cached", so getAbility goes to the database.
         */
        private int value;
    }

    /**
     * Callbacks run on the thread that caused the change: the executor thread for
     * updateAbilityAsync, and the caller's thread for setState and saveAbilityToPreferences. They
     * run outside any lock held by this class.
     */
    public interface AbilityListener {
        /**
         * 状态发生变化时通知回调
         * @param mac mac地址
         * @param type  类型
         * @param state 状态
         */
        void onStateChanged(String mac, String type, int state);

        /**
         * 能力发生变化时通知回调
         * @param mac mac地址
         * @param type 类型
         * @param ability  能力
         */
        void onAbilityChanged(String mac, String type, int ability);
    }
}
