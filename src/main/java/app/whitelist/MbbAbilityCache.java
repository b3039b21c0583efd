/*
 * Caches, per device address, the feature abilities and on/off states that a connected Bluetooth
 * device reports over a raw command channel, and sends the query and switch commands that produce
 * those reports. After init registers a connection listener, each info change for an address
 * attaches a notify listener and sends an ability query. Replies arrive in onReceiveData, which
 * either rebuilds the whole ability record (code 0xb3) or merges one feature state (code 0xb4),
 * then calls every registered FeatureAbilityListener. supportMap is a local gate shared by the
 * query builder and the isFeature checks: a feature set to false there is left out of queries and
 * reported as closed and unsupported. Listeners are keyed by a caller-supplied id, and each one
 * receives the current device's record as soon as it registers.
 */
package app.whitelist;

import android.text.TextUtils;

import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.HarmonyOsVersionUtils;

import app.deviceapi.CurrentDeviceAccess;
import app.bluetooth.DeviceInfoCallback;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.bluetooth.model.BaseBluetoothDevice;
import app.feature.FeatureAbilityListener;
import datasend.ReceiveDataEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MbbAbilityCache implements CurrentDeviceAccess {
    private static final String TAG = "MbbAbilityCacheUtils";

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile MbbAbilityCache instance;

    // 功能版本适配开关
    public final ConcurrentHashMap<FeatureMbbState, Boolean> supportMap = new ConcurrentHashMap<>();

    /**
     * Ability record per device address; an 0xb3 reply replaces it whole, and an 0xb4 reply
     * patches one entry.
     */
    private final ConcurrentHashMap<String, FeatureAbilityBean> abilityBeans = new ConcurrentHashMap<>();

    /**
     * Listeners keyed by the id given at registration; registering the same id again keeps the
     * first listener.
     */
    private final ConcurrentHashMap<String, FeatureAbilityListener> stateListeners = new ConcurrentHashMap<>();

    /**
     * Lazily creates the single instance; the inner null check stops two threads that both saw
     * null from each building one.
     */
    public static MbbAbilityCache getInstance() {
        if (instance == null) {
            synchronized (MbbAbilityCache.class) {
                if (instance == null) {
                    instance = new MbbAbilityCache();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any device data can be cached, because it attaches the per-device notify
     * listeners; it also sets the SMART_CAP_CHARGING gate from the OS version, so the first query
     * already respects it.
     */
    public void init() {
        // 注册连接状态监听器
        BluetoothDeviceManager.getInstance().addConnectionListener(TAG,new DeviceInfoCallback() {

            // A bare connection change does nothing here; the query waits for onInfoChanged.
            @Override
            public void onStateChanged(String deviceAddress, boolean isConnected) { }

            @Override
            public void onInfoChanged(String deviceAddress, BaseBluetoothDevice device) {
                LogUtils.d(TAG, "onDeviceDataConnected:%s", BluetoothUtils.convertMac(deviceAddress));
                // The notify listener is attached before the query goes out, so the reply that
                // comes back through it can be received.
                registerListener(deviceAddress);
                // true puts auto-reply byte 1 into the query body; see buildQueryPacket.
                sendAbilityQuery(deviceAddress,true);
            }

            @Override
            public void onRemoved(String deviceAddress) {
                // Detaches the notify listener registered under TAG for this address.
                unregisterListener(deviceAddress);
            }
        });

        // 初始化版本适配
        setSupportFeature(FeatureMbbState.SMART_CAP_CHARGING, isVersionSupported());
    }

    private void registerListener(String bluetoothAddress) {
        // Registered under TAG so unregisterListener can remove exactly this listener; the address
        // is captured so onReceiveData can drop events from other sources.
        BluetoothDeviceManager.getInstance().registerNotifyListener(bluetoothAddress, TAG, data->{
            onReceiveData(bluetoothAddress,data);
        });
    }

    private void unregisterListener(String deviceAddress) {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(deviceAddress, TAG);
    }

    /**
     * True if the Harmony check above 4.3 passes; otherwise the EMUI check above 15 decides.
     */
    private boolean isVersionSupported() {
        // 鸿蒙版本判断
        if (HarmonyOsVersionUtils.isHarmonyOsVersionAbove(4.3F)) {
            return true;
        }
        // EMUI 版本判断
        return HarmonyOsVersionUtils.isEmuiVersionAbove(15);
    }

    public boolean isSupportFeature(FeatureMbbState featureMbbState) {
        Boolean support = supportMap.get(featureMbbState);
        LogUtils.i(TAG, "getIsSupportFeature supportFeature:%s, FeatureMbbState:%s", support, featureMbbState);
        // An absent entry counts as supported, so only features explicitly set to false are gated
        // off; for example, before init runs, SMART_CAP_CHARGING returns true.
        return support == null || support;
    }

    public void setSupportFeature(FeatureMbbState featureMbbState,boolean support) {
        supportMap.put(featureMbbState,support);
    }

    private void sendAbilityQuery(String deviceAddress,boolean isAutoReply) {
        byte [] feature = buildQueryPacket(isAutoReply);
        MbbCommand.getInstance().sendRaw(deviceAddress,feature);
    }

    /**
     * Writes group 0x2b and code 0xb3, then body bytes 0x01, 0x01 and the auto-reply flag, then
     * each allowed feature's query bytes in enum order. With isAutoReply true and nothing
     * appended, the packet is 2B B3 01 01 01; if SMART_CAP_CHARGING is gated to false, its query
     * bytes are skipped.
     */
    private byte[] buildQueryPacket(boolean isAutoReply) {
        byte[] group = new byte[]{0x2b,(byte) 0xb3};
        byte[] body = new byte[]{
                0x01,
                0x01,
                (byte) (isAutoReply ? 1 : 0)};
        byte[] data = ByteArrayUtils.concat(group,body);
        for (FeatureMbbState feature : FeatureMbbState.values()) {
            // Same default as isSupportFeature: a feature with no supportMap entry is included in
            // the query.
            boolean supportFeature = supportMap.containsKey(feature) ? Boolean.TRUE.equals(supportMap.get(feature)) : true;
            if(supportFeature){
                byte[] featureValues = feature.getQueryMbb();
                // Features whose query bytes are null or empty add nothing to the packet.
                if(featureValues != null && featureValues.length > 0 ){
                    data = ByteArrayUtils.concat(data, featureValues);
                }
            }
        }
        return data;
    }

    /**
     * Returns null both when no record exists for the address and when the record has no entry for
     * the feature.
     */
    public FeatureState getFeatureState(String deviceAddress, FeatureMbbState featureState) {
        FeatureAbilityBean abilityBean = abilityBeans.get(deviceAddress);
        if (abilityBean == null) {
            return null;
        }
        Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
        return featureStates.get(featureState);
    }

    /**
     * Prefixes the enum's payload for switchState with group 0x2b and code 0xb4; a null or empty
     * payload sends nothing. Replies carrying code 0xb4 go through the merge branch of
     * onReceiveData.
     */
    public void setFeatureSwitch(String deviceAddress, FeatureMbbState featureState,int switchState) {
        byte [] switchFeature = new byte[]{0x2b,(byte) 0xb4};

        byte[] switchMbb = featureState.setSwitchMbb(switchState);
        if(switchMbb == null || switchMbb.length == 0){
            return;
        }
        byte[] data = ByteArrayUtils.concat(switchFeature,switchMbb);
        MbbCommand.getInstance().sendRaw(deviceAddress,data);
    }

    /**
     * Uses the same 0x2b 0xb4 prefix as the switch commands, but appends the caller's bytes as
     * given, with no empty check.
     */
    public void sendRawCommand(String deviceAddress, byte[] data) {
        byte[] group = {(byte) 0x2b, (byte) 0xb4};
        data = ByteArrayUtils.concat(group,data);
        MbbCommand.getInstance().sendRaw(deviceAddress,data);
    }

    /**
     * Like setFeatureSwitch, but the payload comes from getSwitchMbb() and takes no switch value.
     */
    public void sendSwitchState(String deviceAddress, FeatureMbbState featureState) {
        byte [] switchFeature = new byte[]{0x2b,(byte) 0xb4};
        byte[] switchMbb = featureState.getSwitchMbb();
        if(switchMbb == null || switchMbb.length == 0){
            return;
        }
        byte[] data = ByteArrayUtils.concat(switchFeature,switchMbb);
        MbbCommand.getInstance().sendRaw(deviceAddress,data);
    }

    /**
     * Rejects an empty id or null listener silently. Otherwise it replays the record cached for
     * the current device before storing the listener, so a late subscriber sees existing data
     * without waiting for the next reply; both callbacks get null if nothing is cached yet.
     */
    public void registerAbilityStateListener(String uuid, FeatureAbilityListener listener) {
        if (TextUtils.isEmpty(uuid) || listener == null) {
            return;
        }
        LogUtils.d(TAG, BluetoothUtils.convertMac(getCurrentDeviceMac()));
        FeatureAbilityBean abilityBean = abilityBeans.get(getCurrentDeviceMac());
        listener.onFeatureAbilityUpdated(abilityBean);
        listener.onFeatureAbilityChanged(abilityBeans.get(getCurrentDeviceMac()),getCurrentDeviceMac());

        // A repeated id keeps the original listener, although the new one still received the
        // replay above.
        if (!stateListeners.containsKey(uuid)) {
            stateListeners.put(uuid, listener);
        }
    }

    /**
     * Open means the local gate allows the feature, a cached record exists, and the feature's
     * state equals exactly 1; any other value counts as closed.
     */
    public boolean isFeatureOpen(String deviceAddress, FeatureMbbState featureState) {
        // 参数空判断
        if (TextUtils.isEmpty(deviceAddress) || featureState == null) {
            LogUtils.w(TAG, "isFeatureOpen() mac is null or tag is null");
            return false;
        }

        if(!isSupportFeature(featureState)){
            return false;
        }

        FeatureAbilityBean featureAbilityBean = abilityBeans.get(deviceAddress);
        if(featureAbilityBean != null){
            Map<FeatureMbbState, FeatureState> featureStates = featureAbilityBean.getFeatureMap();
            FeatureState featureState1 = featureStates.get(featureState);
            if (featureState1 == null) {
                LogUtils.w(TAG, "isFeatureOpen() featureState is null");
                return false;
            }
            return featureState1.getState() == 1;
        }
        LogUtils.w(TAG, "isFeatureOpen() featureAbilityBean is null");
        return false;
    }

    /**
     * Runs the same checks as isFeatureOpen but answers from the entry's support flag. Entries
     * built in this class always set that flag to true, so the result tracks whether the device
     * listed the feature.
     */
    public boolean isFeatureSupported(String deviceAddress, FeatureMbbState featureState) {
        if (TextUtils.isEmpty(deviceAddress) || featureState == null) {
            LogUtils.w(TAG, "mac is null or tag is null");
            return false;
        }

        if(!isSupportFeature(featureState)){
            return false;
        }

        FeatureAbilityBean abilityBean = abilityBeans.get(deviceAddress);
        if(abilityBean != null){
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            FeatureState featureState1 = featureStates.get(featureState);
            if (featureState1 == null) {
                LogUtils.w(TAG, "featureState is null");
                return false;
            }
            return featureState1.isSupportFeature();
        }

        LogUtils.w(TAG, "featureAbilityBean is null");
        return false;
    }

    /**
     * Removing an unknown tag does nothing.
     */
    public void unregisterAbilityStateListener(String tag) {
        LogUtils.i(TAG, "unregisterAbilityStateListener tag:%s", tag);
        stateListeners.remove(tag);
    }

    private void onReceiveData(String deviceAddress, ReceiveDataEvent receiveDataEvent) {
        // Notify listeners are per address, but each event carries its own source; events whose
        // source does not match are dropped.
        if (!TextUtils.equals(deviceAddress,receiveDataEvent.getSourceAddress())) {
            LogUtils.w(TAG, "mac not equal mac:%s, receiveDataEvent.getMac():%s",
                    BluetoothUtils.convertMac(deviceAddress),BluetoothUtils.convertMac(receiveDataEvent.getSourceAddress()));
            return;
        }
        // Only group 0x2b is handled; other groups are ignored.
        if (receiveDataEvent.getGroup() != (byte)0x2b) {
            return;
        }
        if(receiveDataEvent.getCode() == (byte) 0xb3){
            // An 0xb3 reply replaces the whole record, so features missing from this reply drop
            // out of the cache.
            abilityBeans.put(deviceAddress, parseAbilityPacket(receiveDataEvent.getAppData(),deviceAddress));
            notifyAbilityUpdated(deviceAddress);
        }else if(receiveDataEvent.getCode() == (byte) 0xb4){
            // An 0xb4 reply carries one feature's state; listeners hear about it before the cache
            // is patched, and even when no record exists for the address.
            FeatureState state = parseFeatureState(receiveDataEvent.getAppData());
            LogUtils.i(TAG, "state:%s",state.toString());
            notifyStateChanged(state,deviceAddress);

            // Without a record from an earlier 0xb3 reply, this state is not cached at all.
            if(!abilityBeans.containsKey(deviceAddress)){
                return;
            }
            FeatureAbilityBean abilityBean = abilityBeans.get(deviceAddress);
            if (abilityBean == null) {
                return;
            }
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            FeatureState featureState = featureStates.get(state.getFeatureKey());
            // parseFeatureState never sets a protocol type, so for BOX_TONE the type learned from
            // the ability reply (1 or 2) is copied over before the entry is replaced.
            if (FeatureMbbState.BOX_TONE == (featureState != null ? featureState.getFeatureKey() : null)) {
                state.setProtocolType(featureState.getProtocolType());
            }
            featureStates.put(state.getFeatureKey(), state);
            abilityBean.setFeatureMap(featureStates);
            abilityBeans.put(deviceAddress, abilityBean);
        }
    }

    /**
     * Each listener gets two views: onFeatureAbilityUpdated with the current device's record, and
     * onFeatureAbilityChanged with the record of the address that just replied. The two differ
     * when the reply comes from a device other than the current one.
     */
    private void notifyAbilityUpdated(String deviceAddress) {
        for (FeatureAbilityListener listener : stateListeners.values()) {
            FeatureAbilityBean abilityBean = abilityBeans.get(getCurrentDeviceMac());
            listener.onFeatureAbilityUpdated(abilityBean);
            listener.onFeatureAbilityChanged(abilityBeans.get(deviceAddress),deviceAddress);
        }
    }

    private void notifyStateChanged(FeatureState state, String deviceAddress) {
        for (FeatureAbilityListener listener : stateListeners.values()) {
         listener.onFeatureStateChanged(state, deviceAddress);
        }
    }

    /**
     * Attaches an empty map to a fresh bean, then lets parseFeatureCode fill it one entry at a
     * time. Entries with no parameter bytes are skipped, so param[0] always exists further down.
     */
    private FeatureAbilityBean parseAbilityPacket(byte[] appData, String deviceAddress) {
        FeatureAbilityBean abilityBean = new FeatureAbilityBean();
        Map<FeatureMbbState, FeatureState> featureStates = new HashMap<>();
        abilityBean.setFeatureMap(featureStates);
        // 解析能力列表

        // 使用工具类遍历指令码和参数
        ByteArrayUtils.parseTlv(appData, 2,
                (code, offset, data) -> {
                    if (data.length < 1) return; // 参数为空
                    parseFeatureCode(deviceAddress, code, data, abilityBean);
                }
        );

        return abilityBean;
    }

    /**
     * Builds one state from an 0xb4 payload; support is forced to true whatever the entries
     * contain.
     */
    private FeatureState parseFeatureState(byte[] appData) {
        FeatureState featureState = new FeatureState();
        ByteArrayUtils.parseTlv(appData, 2, (code,useCount2,param)->{
            // 解析参数信息并更新特征状态
            parseStateTlv(featureState,code,useCount2,param);
        });
        featureState.setSupportFeature(true);
        return featureState;
    }

    /**
     * Applies the full layout only when BOX_TONE is already the key and param is 12 bytes: byte 0
     * is the state, bytes 1 and 2 the functions, six bytes from index 3 the hex device id, bytes 9
     * and 10 the hex tone id, and byte 11 the selection. For example, bytes 01 2A at 9 and 10 give
     * toneId 0x012A = 298. Any other key or length keeps only byte 0.
     */
    public void parseToneState(FeatureState featureState, byte[] param) {
        if (featureState.getFeatureKey() == FeatureMbbState.BOX_TONE && param.length == 12) {
            // 音效状态字段解析
            featureState.setState(param[0]);
            featureState.setFunctionOne(param[1]);
            featureState.setFunctionTwo(param[2]);
            featureState.setToneDeviceId(ByteConvertUtil.bytesToHexString(ByteArrayUtils.subBytes(param, 3, 6)));
            try {
                int toneId = Integer.parseInt(ByteConvertUtil.bytesToHexString(ByteArrayUtils.subBytes(param, 9, 2)), 16);
                featureState.setToneId(toneId);
            } catch (NumberFormatException e) {
                // A tone id that fails to parse is left unset, and the remaining fields are still
                // filled.
                LogUtils.e(TAG, e.toString());
            }
            featureState.setSelect(param[11]);
        } else {
            featureState.setState(param[0]);
        }
    }

    private void parseStateTlv(FeatureState featureState, byte code, int length, byte[] param) {
        if (param.length < 1) return; // 无效数据
        // Order within a packet matters: code 0x02 relies on a key set by an earlier 0x01 or 0x16
        // entry, so if 0x02 comes first the 12-byte tone layout is not recognised.
        switch (code) {
            case 0x01:
                // Looks up the feature key from the first parameter byte.
                FeatureMbbState featureState1 = FeatureMbbState.getFeatureState(param[0]);
                featureState.setFeatureKey(featureState1);
                break;
            case 0x02:
                // 音效状态字段解析
                parseToneState(featureState, param);
                break;
            case 0x03:
                featureState.setFunctionOne(param[0]);
                break;
            case 0x04:
                featureState.setFunctionTwo(param[0]);
                break;
            case 0x16:
                featureState.setFeatureKey(FeatureMbbState.BOX_TONE);
                break;
            default:
                break;
        }

    }

    /**
     * Each recognised code maps to one feature whose state is param[0]; a later entry with the
     * same code overwrites an earlier one, and unknown codes are only logged. Code 0x01 is not a
     * feature but the reply flag.
     */
    private void parseFeatureCode(String deviceAddress, byte code, byte[] param, FeatureAbilityBean abilityBean) {
        // 根据 code 解析能力参数
        if (code == 0x01) {
            replyIfNeeded(deviceAddress, param);
            return;
        }
        if (code == 0x02) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.HEARING_HEALTH_CAP_ABILITY, createFeatureState(param[0], FeatureMbbState.HEARING_HEALTH_CAP_ABILITY));
            return;
        }
        if (code == 0x03) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.ADAPTIVE_AUDIO_CAP_ABILITY, createFeatureState(param[0], FeatureMbbState.ADAPTIVE_AUDIO_CAP_ABILITY));
            return;
        }
        if (code == 0x04) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.SMART_VOICE_ONE_SHOT, createFeatureState(param[0], FeatureMbbState.SMART_VOICE_ONE_SHOT));
            return;
        }
        if (code == 0x05) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.SMART_CAP_CHARGING, createFeatureState(param[0], FeatureMbbState.SMART_CAP_CHARGING));
            return;
        }
        if (code == 0x07) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.ALONE_NOISE, createFeatureState(param[0], FeatureMbbState.ALONE_NOISE));
            return;
        }
        // Both tone codes are stored under the BOX_TONE key, so whichever comes last in the packet
        // decides the protocol type.
        if (code == 0x0e || code == (byte) 0x15) {
            parseToneFeature(code, param, abilityBean);
            return;
        }
        if (code == 0x11) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.PSI_ENCRYPTION, createFeatureState(param[0], FeatureMbbState.PSI_ENCRYPTION));
            return;
        }
        if (code == 0x09) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.DROP_DETECTION_CAP_ABILITY, createFeatureState(param[0], FeatureMbbState.DROP_DETECTION_CAP_ABILITY));
            return;
        }
        if (code == 0x0A) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.MUC_CAP_ABILITY, createFeatureState(param[0], FeatureMbbState.MUC_CAP_ABILITY));
            return;
        }
        if (code == 0x0B) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.NODDED_SHAKE, createFeatureState(param[0], FeatureMbbState.NODDED_SHAKE));
            return;
        }
        if (code == 0x12) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.CONTINUOUS_TAP, createFeatureState(param[0], FeatureMbbState.CONTINUOUS_TAP));
            return;
        }
        if (code == 0x21) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.WIND_NOISE_PREVENTION, createFeatureState(param[0], FeatureMbbState.WIND_NOISE_PREVENTION));
            return;
        }
        if (code == 0x19) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.AI_FREE_CONVERSATION_ABILITY, createFeatureState(param[0], FeatureMbbState.AI_FREE_CONVERSATION_ABILITY));
            return;
        }
        if (code == 0x23) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.AI_AGENT_SWITCH, createFeatureState(param[0], FeatureMbbState.AI_AGENT_SWITCH));
            return;
        }
        if (code == 0x25) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.SUPPORT_DOU_BAO, createFeatureState(param[0], FeatureMbbState.SUPPORT_DOU_BAO));
            return;
        }
        // 独立空间音频
        if (code == (byte) 0x16) {
            // Needs two bytes, the state and a function value kept as functionOne; a one-byte
            // entry is skipped.
            if (param.length > 1) {
                Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
                FeatureMbbState key = FeatureMbbState.INDEPENDENT_SPATIAL_AUDIO;
                featureStates.put(key, buildFeatureStateWithFunction(param[0], param[1], key));
            }
            return;
        }
        // 智能录音开关
        if (code == (byte) 0x14) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            featureStates.put(FeatureMbbState.SMART_RECORD, createFeatureState(param[0], FeatureMbbState.SMART_RECORD));
            return;
        }

        LogUtils.d(TAG, "parseFeatureData default");
    }

    /**
     * Records the tone only when param[1] is 1; through createFeatureState, code 0x15 yields
     * protocol type 2 and code 0x0e yields type 1.
     */
    private void parseToneFeature(byte code, byte[] param, FeatureAbilityBean abilityBean) {
        FeatureState state;
        if (param[1] == 1) {
            Map<FeatureMbbState, FeatureState> featureStates = abilityBean.getFeatureMap();
            state = createFeatureState(param[0], code == (byte) 0x15 ?
                    FeatureMbbState.BOX_TONE_OTA : FeatureMbbState.BOX_TONE);
            featureStates.put(FeatureMbbState.BOX_TONE, state);
        }
    }

    private void replyIfNeeded(String deviceAddress, byte[] data) {
        // Only a first byte of 1 triggers a query, and that query carries auto-reply byte 0.
        if(data[0] == 1){
            LogUtils.d(TAG, "need reply");
            sendAbilityQuery(deviceAddress,false);
        }
    }

    /**
     * Both tone keys are stored as BOX_TONE, with protocol type 2 for BOX_TONE_OTA and 1 for
     * BOX_TONE; other keys get no protocol type. For example, (1, BOX_TONE_OTA) gives key
     * BOX_TONE, type 2, state 1, supported.
     */
    private FeatureState createFeatureState(int state, FeatureMbbState key) {
        FeatureState featureState = new FeatureState();
        if (key == FeatureMbbState.BOX_TONE_OTA) {
            featureState.setProtocolType(2);
            featureState.setFeatureKey(FeatureMbbState.BOX_TONE);
        } else if (key == FeatureMbbState.BOX_TONE) {
            featureState.setProtocolType(1);
            featureState.setFeatureKey(FeatureMbbState.BOX_TONE);
        }else{
            featureState.setFeatureKey(key);
        }
        featureState.setSupportFeature(true);
        featureState.setState(state);
        return featureState;
    }

    /**
     * Used for independent spatial audio, where the entry's second byte becomes functionOne.
     */
    private FeatureState buildFeatureStateWithFunction(int state, int fun, FeatureMbbState key) {
        FeatureState featureState = createFeatureState(state, key);
        featureState.setFunctionOne(fun);
        return featureState;
    }
}
