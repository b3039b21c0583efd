/*
 * Talks to the connected headset about sound modes: it asks for the headset status, turns each
 * status into a list of selectable modes, and sends mode changes. Status replies arrive in two
 * ways. Notify events registered through registerCynoNo are routed by group and code to the query
 * or set handlers. Direct getCynoNo queries pass their replies to the keyed change listeners.
 * Every list build clears and refills the shared mAllEqList, mSelectedEqBean and custom slot
 * table, which getCurrentName, isNameValid and getmModeIdUsable later read. The last status is
 * cached together with its address so a repeat request can be answered without the device, and
 * every set command drops that cache.
 */
package eq.aisound;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.didi.drouter.annotation.Service;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HeadsetStatus;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoService;
import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.cynono.R;
import com.huawei.audiodevicekit.cynono.bean.EqMode;
import com.huawei.audiodevicekit.cynono.bean.EqModeExtend;
import com.huawei.audiodevicekit.cynono.bean.EqModeExtendGroup;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.ui.model.SelectableItem;

import app.deviceapi.CurrentDeviceAccess;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import storage.AssetsUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

/**
 * adjust service
 *
 */
@Service(cache = 2, function = CynoNoService.class, alias = "/cynono/service/CynoNoApi")
public class CynoNoServiceImpl implements CynoNoService, CurrentDeviceAccess {
    private static final String TAG = "CynoNoApi";

    // <productId, EqModeExtendGroup>
    private final HashMap<String, EqModeExtendGroup> mExtendGroupCache = new HashMap<>();

    // <mac, isExtendSupport>
    private final HashMap<String, Boolean> mExtendSupportCache = new HashMap<>();

    /**
     * Slot i holds the id 100 + i while that custom slot is free and 0 once a reported custom mode
     * takes it; markCustomSlot picks the slot as id % 10.
     */
    private final int[] mModeCustomIds = {100, 101, 102};

    /**
     * Copy of the most recently built mode list; isNameValid reads it and resetState empties it.
     */
    private final ArrayList<SelectableItem<EqModeBean>> mAllEqList = new ArrayList<>();

    /**
     * A concurrent map, because listeners are added and removed while notifyEqGetListeners walks
     * the keys.
     */
    private final ConcurrentHashMap<String, IEqGetAdjustListener> mChangeListener = new ConcurrentHashMap<>();

    /**
     * Number of whole 36-byte custom records in the last non-empty custom data.
     */
    private int mCustomSize = 0;

    /**
     * Entry matching the current mode in the last build; because the supported, extended and
     * custom passes each overwrite it, a later match wins.
     */
    private EqModeBean mSelectedEqBean = null;

    /**
     * Last status stored with its address; set to null on a disconnected reply, a failed query,
     * any set command and clearEqCacheData.
     */
    private HeadsetStatus mLocalCacheEqBean = null;

    /**
     * Address of the cached status, written whenever the cached status is stored.
     */
    private String mEqCacheMac;

    @Override
    public String getCurrentName() {
        // Gives an empty string after resetState, or when no entry in the last build matched the
        // current mode.
        return mSelectedEqBean == null ? "" : mSelectedEqBean.getEqName();
    }

    @Override
    public void reSendCynoNo(EqModeBean bean) {
        if (bean == null) {
            LogUtils.d(TAG, "reSendCynoNo is null ");
            return;
        }

        LogUtils.d(TAG, "reSendCynoNo:" + bean.getEqType());
        // Custom modes resend their id, name and values; extended modes use their type number as
        // the name; any other mode sends only its id. Both payload sends use channel 1.
        if (bean.isCustom()) {
            setCynoNo(getCurrentDeviceMac(), bean.getEqType(), bean.getEqName(),
                ByteConvertUtil.intListToBytes(bean.getEqArray()), 1);
        } else if (bean.isExtended()) {
            setCynoNo(getCurrentDeviceMac(), bean.getEqType(), String.valueOf(bean.getEqType()),
                ByteConvertUtil.intListToBytes(bean.getEqArray()), 1);
        } else {
            setCynoNo(getCurrentDeviceMac(), bean.getEqType());
        }
    }

    @Override
    public void registerCynoNo(String key, IEqReportListener listener) {
        LogUtils.d(TAG, "registerCynoNo:" + key);
        BluetoothDeviceManager.getInstance().addDevice(getCurrentDeviceMac());
        // The registration key also reaches handleEqReport as its mac argument, where
        // handleSetEqResult uses it only as a log tag.
        BluetoothDeviceManager.getInstance().registerNotifyListener(getCurrentDeviceMac(), key,
            event -> handleEqReport(listener, key, event));
    }

    @Override
    public void registerEqChangeListener(String key, IEqGetAdjustListener listener) {
        if (StringUtils.isEmpty(key) || listener == null) {
            return;
        }
        // The first listener registered under a key stays in place; later registrations under that
        // key are ignored until it is unregistered.
        if (mChangeListener.get(key) != null) {
            return; // 避免重复添加
        }
        mChangeListener.put(key, listener);
    }

    @Override
    public void unregisterEqChangeListener(String key) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        mChangeListener.remove(key);
    }

    @Override
    public void unregisterNotify(String key) {
        LogUtils.d(TAG, "unRegisterNotify:" + key);
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(getCurrentDeviceMac(), key);
    }

    // release current
    @Override
    public void resetState() {
        // Only the list state is cleared; the status cache, the extend caches and the custom slot
        // table keep their values.
        LogUtils.d(TAG, "resetState:");
        mAllEqList.clear();
        mCustomSize = 0;
        mSelectedEqBean = null;
    }

    @Override
    public void finishCynoNoDialogActivity() {
    }

    // private listener method
    private void handleEqReport(IEqReportListener listener, String mac, ReceiveDataEvent event) {
        if (event == null) {
            return;
        }
        // Only group 43 events are handled; within that group, code 74 goes to the query parser
        // and code 73 to the set parser.
        if (event.getGroup() != 43) {
            return;
        }
        if (event.getCode() == 74) {
            handleQueryEqResult(listener, event);
        } else if (event.getCode() == 73) {
            handleSetEqResult(mac, listener, event);
        } else {
            LogUtils.d(TAG, "commandId:" + (int) event.getCode());
        }
    }

    private void handleQueryEqResult(IEqReportListener listener, ReceiveDataEvent event) {
        HeadsetStatus headsetStatus = ProtocolCommands.parseIntelligentStateResult(event.getAppData());
        // A disconnected reply reports "not supported", the unknown mode and an empty list, and
        // drops the cached status.
        if (!headsetStatus.isConnected()) {
            listener.onCynoNoGet(false, false, EqMode.UNKNOWN.getValue(),
                new ArrayList<>());
            mLocalCacheEqBean = null;
            return;
        }
        int mode = headsetStatus.getMode();
        // The AI mode is recorded before the address check below, so it is recorded even for
        // replies that are then discarded.
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            AiSoundEffectHelper.getInstance().recordAiMode(event.getSourceAddress(), mode);
        }
        LogUtils.d(TAG,
            "onQueryCynoNo isSupport:" + headsetStatus.isPlaying() + ", curMode = " + mode);
        if (!BluetoothUtils.checkMac(event.getSourceAddress())) {
            LogUtils.e(TAG, "mac is not legal %s", BluetoothUtils.convertMac(event.getSourceAddress()));
            return;
        }
        // Only a reply from the current device builds a list and refreshes the cache; a reply from
        // any other device is logged and dropped.
        if (TextUtils.equals(event.getSourceAddress(), getCurrentDeviceMac())) {
            ArrayList<SelectableItem<EqModeBean>> eqList = buildEqList(headsetStatus);
            if (eqList.isEmpty()) {
                // fall back to the default modes when no mode is reported
                addDefaultModes(eqList, headsetStatus.getMode());
            }
            // The list is rebuilt from the reply and falls back to the three default modes when
            // the device reports nothing.
            listener.onCynoNoGet(true, headsetStatus.isPlaying(), headsetStatus.getMode(), eqList);
            // The cache address follows the device that sent this reply.
            mLocalCacheEqBean = headsetStatus;
            mEqCacheMac = event.getSourceAddress();
        } else {
            LogUtils.i(TAG, "%s , Not waiting ,%s", BluetoothUtils.convertMac(event.getSourceAddress()),
                BluetoothUtils.convertMac(getCurrentDeviceMac()));
        }
    }

    private void handleSetEqResult(String mac, IEqReportListener listener, ReceiveDataEvent event) {
        LogUtils.d(mac, "notifyListener set result");
        IntegerResult result = ProtocolCommands.parseLeftRightStateResult(event.getAppData());
        // The parsed result is handed to the main thread, so onEqSetModeSuccess always runs there.
        ThreadUtils.runOnMainThread(() -> notifySetModeSuccess(listener, result));
    }

    private static void notifySetModeSuccess(IEqReportListener listener, IntegerResult result) {
        listener.onEqSetModeSuccess(result.isSuccess());
    }

    private void notifyEqGetListeners(HeadsetStatus headsetStatus) {
        // Iteration over a concurrent key set can meet a key that was removed in the meantime, so
        // a null listener is skipped.
        for (String key : mChangeListener.keySet()) {
            IEqGetAdjustListener listener = mChangeListener.get(key);
            if (listener == null) {
                continue;
            }
            // Each listener gets a freshly built list, so no two listeners share one instance; the
            // shared list state ends up matching the last build.
            ArrayList<SelectableItem<EqModeBean>> eqList = buildEqList(headsetStatus);
            if (eqList.isEmpty()) {
                // fall back to the default modes when no mode is reported
                addDefaultModes(eqList, headsetStatus.getMode());
            }
            listener.onEqSupportAndModeResult(true, headsetStatus.isPlaying(), headsetStatus.getMode(), eqList);
        }
    }

    @Override
    public boolean isEqSupportParams() {
        // True only when the cached status exists and its option list holds at least one mode.
        return mLocalCacheEqBean != null && mLocalCacheEqBean.getOptionList() != null
            && mLocalCacheEqBean.getOptionList().size() > 0;
    }

    private ArrayList<SelectableItem<EqModeBean>> buildEqList(HeadsetStatus headsetStatus) {
        ArrayList<SelectableItem<EqModeBean>> eqList = new ArrayList<>();
        if (headsetStatus == null) {
            return eqList;
        }
        // Shared selection state is reset before the passes so that no entry from an earlier
        // status survives.
        mAllEqList.clear();
        mSelectedEqBean = null;
        int curMode = headsetStatus.getMode();
        addSupportedModes(headsetStatus, eqList);
        // The flag is read by the current device address, and a missing flag counts as no extended
        // support.
        Boolean isSupportExtended = mExtendSupportCache.get(getCurrentDeviceMac());
        if (isSupportExtended != null && isSupportExtended) {
            addExtendedModes(curMode, eqList);
        }
        // Custom modes go last, so a custom entry matching the current mode wins the selection.
        addCustomModes(headsetStatus.getData(), curMode, eqList);
        LogUtils.d(TAG, "mAllEqList size:" + eqList.size());
        mAllEqList.addAll(eqList);
        return eqList;
    }

    @Override
    public void getCacheCynoNoQueryResult(String addr) {
        if (!BluetoothUtils.checkMac(addr)) {
            return;
        }
        // The cache is used only when a status exists and was stored for this same address;
        // otherwise the device is queried and the reply reaches the change listeners.
        if (mLocalCacheEqBean == null || !StringUtils.isEquals(mEqCacheMac, addr)) {
            getCynoNo(addr);
        } else {
            LogUtils.d(TAG, "getCynoNo local start eqmode" + mLocalCacheEqBean.getMode());
            notifyEqGetListeners(mLocalCacheEqBean);
        }
    }

    @Override
    public void clearEqCacheData() {
        mLocalCacheEqBean = null;
    }

    @Override
    public void getCynoNo(final String addr) {
        // The extended-support query is sent only the first time an address is seen; its answer is
        // then kept for later builds.
        if (!mExtendSupportCache.containsKey(addr)) {
            MbbCommand.getInstance().queryIntCount(addr, new IRspListener<Integer>() {
                @Override
                public void onSuccess(Integer response) {
                    LogUtils.d(TAG, "querySupportExtended onSuccess :" + response);
                    // A count of exactly 1 means extended modes are supported; any other count or
                    // a failure stores false.
                    mExtendSupportCache.put(addr, (response == 1));
                }

                @Override
                public void onFailed(int returCode) {
                    LogUtils.d(TAG, "querySupportExtended  errorCode:" + returCode);
                    mExtendSupportCache.put(addr, false);
                }
            });
        }
        LogUtils.d(TAG, "getCynoNo start");
        // Replies go to the change listeners and not to IEqReportListener; the status and its
        // address are cached only on success.
        MbbCommand.getInstance().queryHeadsetStatus(addr, new IRspListener<HeadsetStatus>() {
            @Override
            public void onSuccess(HeadsetStatus headsetStatus) {
                LogUtils.i(TAG, "onSuccess mode[%d]", headsetStatus.getMode());
                notifyEqGetListeners(headsetStatus);
                if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
                    AiSoundEffectHelper.getInstance().recordAiMode(addr, headsetStatus.getMode());
                }
                mLocalCacheEqBean = headsetStatus;
                mEqCacheMac = addr;
            }

            @Override
            public void onFailed(int i) {
                LogUtils.d(TAG, "getCynoNo onFailed:" + i);
                mLocalCacheEqBean = null;
            }
        });
    }

    @Override
    public void setCynoNo(String address, int modeId) {
        // The cache is dropped so the next cached query asks the device again instead of reporting
        // the mode from before the change.
        mLocalCacheEqBean = null;
        LogUtils.d(TAG, "setCynoNo start");
        MbbCommand.getInstance().sendByteParam(address, modeId);
    }

    @Override
    public void setCynoNo(String address,
        int modeId, String name, byte[] values, int channel) {
        // An empty name or null values sends nothing and leaves the cache untouched.
        if (TextUtils.isEmpty(name) || values == null) {
            return;
        }
        mLocalCacheEqBean = null;
        // The name is sent as UTF-8 bytes, and the channel int is narrowed to a byte.
        MbbCommand.getInstance().sendKeyedPayload(address,
            modeId, 10, name.getBytes(StandardCharsets.UTF_8), values, (byte) channel);
    }

    /**
     * Looks the name up in the list from the last build.
     */
    @Override
    public int isNameValid(String name) {
        if (!TextUtils.isEmpty(name) && !mAllEqList.isEmpty()) {
            for (SelectableItem<EqModeBean> item : mAllEqList) {
                if (item == null) {
                    continue;
                }
                EqModeBean exist = item.getItem();
                if (exist != null && TextUtils.equals(exist.getEqName(), name)) {
                    // Returns 1 when an existing entry already has this exact name, and 2
                    // otherwise, including for an empty name or when no list has been built yet.
                    return 1;
                }
            }
        }
        return 2;
    }

    @Override
    public int getmModeIdUsable() {
        // Returns the first slot that is still free. For example, if custom modes 100 and 102 were
        // reported, the slots are {0, 101, 0} and the result is 101; if all three are taken, the
        // result is -1.
        for (int id : mModeCustomIds) {
            if (id > 0) {
                return id;
            }
        }
        return -1;
    }

    @Override
    public int getCustomSize() {
        return mCustomSize;
    }

    // <editor-fold defaultstate="collapsed" desc="extend">

    /**
     * Adds the extended modes from the current product's config to the list
     */
    private void addExtendedModes(int curMode, List<SelectableItem<EqModeBean>> eqList) {
        // With no product id, or with a config that fails to parse, no extended modes are added.
        EqModeExtendGroup group = getExtendGroup();
        if (group == null) {
            return;
        }
        List<EqModeExtend> extended = group.getExtended();
        for (EqModeExtend add : extended) {
            EqModeBean bean = new EqModeBean();
            bean.setEqName(ResourceUtils2.getString2(add.getName()));
            bean.setExtended(true);
            bean.setEqDesc(ResourceUtils2.getString2(add.getDesc()));
            bean.setEqType(add.getEqType());
            bean.setEqArray(parseEqNumArray(add.getEqNum()));
            // Each config entry's name and description are resolved as resources, and its values
            // come from the comma-separated eqNum string.
            if (bean.getEqType() == curMode) {
                mSelectedEqBean = bean;
            }
            eqList.add(new SelectableItem<>(bean, bean.getEqType() == curMode));
        }
    }

    /**
     * Convert the eqNum string to a list
     */
    private List<Integer> parseEqNumArray(String eqNum) {
        // A null or empty string gives an empty list.
        if (TextUtils.isEmpty(eqNum)) {
            return new ArrayList<>(0);
        }
        String[] strings = eqNum.split(",");
        List<Integer> array = new ArrayList<>();
        for (String string : strings) {
            try {
                // A part whose conversion throws NumberFormatException is dropped, so the result
                // can hold fewer values than there are commas plus one; for example, "1,2,3" gives
                // [1, 2, 3].
                array.add(StringUtils.toInt(string));
            } catch (NumberFormatException e) {
                LogUtils.i(TAG, "eqNum NumberFormatException");
            }
        }
        return array;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Custom">

    /**
     * Converts the custom parameters reported by the device to a list
     */
    private void addCustomModes(byte[] data, int curMode, List<SelectableItem<EqModeBean>> eqList) {
        // All three slots are marked free first, and each record parsed below then marks its own
        // slot as taken.
        markCustomSlot(100, true);
        markCustomSlot(101, true);
        markCustomSlot(102, true);
        if (data == null || data.length == 0) {
            return;
        }
        // each custom mode takes 36 bytes: id, one more byte, 10 bytes of values, then the name
        mCustomSize = data.length / 36;
        // Any trailing bytes short of a full record are ignored; for example, 80 bytes give 2
        // records and 8 unused bytes.
        for (int i = 0; i < mCustomSize; i++) {
            EqModeBean customMode = new EqModeBean();
            customMode.setCustom(true);
            // The id is a signed byte, so an id above 127 reads as negative and markCustomSlot
            // leaves the slots alone.
            byte modeId = data[i * 36];
            markCustomSlot(modeId, false);
            customMode.setEqType(modeId);

            // For record i = 1, the id is at 36, byte 37 is skipped, the values are bytes 38 to 47
            // and the name is bytes 48 to 71.
            int begin = i * 36 + 2;
            int end = i * 36 + 12;
            try {
                byte[] curCustomArrray = Arrays.copyOfRange(data, begin, end);
                customMode.setEqArray(ByteConvertUtil.bytesToIntList(curCustomArrray));
                // The name fills the rest of the record; surrounding whitespace is trimmed, and an
                // empty decode leaves the name unset.
                byte[] nameBinary = Arrays.copyOfRange(data, end, 36 * (i + 1));
                String unicodeString = ByteConvertUtil.bytesToUtf8String(nameBinary);
                LogUtils.d(TAG, "name :" + unicodeString);
                if (!TextUtils.isEmpty(unicodeString)) {
                    customMode.setEqName(unicodeString.trim());
                }
            } catch (IllegalArgumentException e) {
                LogUtils.d(TAG, "parseCustomList IllegalArgumentException ：");
            }

            if (customMode.getEqType() == curMode) {
                mSelectedEqBean = customMode;
            }
            eqList.add(new SelectableItem<>(customMode, customMode.getEqType() == curMode));
        }
    }

    private void markCustomSlot(int customModeId, boolean empty) {
        if (customModeId <= 0) {
            return;
        }
        // Id 101 maps to slot 1; a location of 3 or more falls outside the three slots and is
        // ignored.
        int location = customModeId % 10;
        if (location < mModeCustomIds.length) {
            // a free slot keeps its id, an occupied one is set to 0
            mModeCustomIds[location] = empty ? customModeId : 0;
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Supports">

    /**
     * The selection status is set according to the parsed data
     */
    private void addSupportedModes(HeadsetStatus headsetStatus, List<SelectableItem<EqModeBean>> eqList) {
        // Without an option list, no supported modes are added and only extended or custom modes
        // can fill the list.
        List<Integer> supports = headsetStatus.getOptionList();
        if (supports == null) {
            return;
        }
        int curMode = headsetStatus.getMode();
        EqModeExtendGroup group = getExtendGroup();
        // Each reported id is mapped to an EqMode that supplies its name and description
        // resources.
        for (Integer modeId : supports) {
            EqMode tmpType = EqMode.getEqMode(modeId);
            EqModeBean bean = new EqModeBean();
            bean.setEqType(modeId);
            bean.setEqDesc(ResourceUtils2.getString2(tmpType.getDesc()));
            // With the logo flag on, this block replaces the default description.
            if (group != null && group.isShowsLogo()) {
                if (tmpType == EqMode.EQ_DIVARE) {
                    bean.setEqDesc(getResString(R.string.eq_divare_desc));
                } else {
                    bean.setEqDesc("");
                }
                // The logo is shown only on the entry whose id equals the status volume value.
                bean.setShowLogo(modeId == headsetStatus.getVolume());
            }
            bean.setEqName(ResourceUtils2.getString2(tmpType.getName()));
            if (bean.getEqType() == curMode) {
                mSelectedEqBean = bean;
            }
            /*
             * Move volume to the top
             */
            if (modeId == headsetStatus.getVolume()) {
                // The entry whose id equals the volume value is inserted at index 0, while every
                // other entry keeps the reported order.
                eqList.add(0, new SelectableItem(bean, bean.getEqType() == curMode));
            } else {
                eqList.add(new SelectableItem(bean, bean.getEqType() == curMode));
            }
        }
    }

    /**
     * Adds the default modes to the list
     */
    private void addDefaultModes(List<SelectableItem<EqModeBean>> supportList, int curMode) {
        // Balanced, low enhance and high enhance are the fallback modes used when a build yields
        // an empty list.
        List<EqMode> defaultModes = new ArrayList<>();
        defaultModes.add(EqMode.BALANCED);
        defaultModes.add(EqMode.LOW_ENHANCE);
        defaultModes.add(EqMode.HIGH_ENHANCE);

        for (EqMode eqMode : defaultModes) {
            EqModeBean bean = new EqModeBean();
            bean.setEqType(eqMode.getValue());
            bean.setEqDesc(ResourceUtils2.getString2(eqMode.getDesc()));
            bean.setEqName(ResourceUtils2.getString2(eqMode.getName()));
            // An entry is selected when its value equals the current mode; with no match, none of
            // the three is selected.
            supportList.add(new SelectableItem<>(bean, eqMode.getValue() == curMode));
        }
    }

    // </editor-fold>

    private String getResString(@StringRes int id) {
        // Without an application context, an empty string is returned.
        if (ContextUtils.getContext() != null) {
            return ContextUtils.getContext().getResources().getString(id);
        }
        LogUtils.d(TAG, "mContext is null :");
        return "";
    }

    /**
     * Loads the extended EQ config of the current product from the assets, cached by product id
     */
    public EqModeExtendGroup getExtendGroup() {
        // Every call needs a product id; without one the result is null and nothing is cached.
        String pid = getCurrentDeviceProductId();
        if (TextUtils.isEmpty(pid)) {
            LogUtils.e(TAG, "get ProductId is null:");
            return null;
        }
        EqModeExtendGroup group;
        // A product that parsed once is served from the cache without reading the assets again.
        if (mExtendGroupCache.containsKey(pid)) {
            return mExtendGroupCache.get(pid);
        }
        // Locale.ROOT keeps the lower-casing independent of the device language; for example,
        // product id AB12 reads eqextend/config_ab12.json.
        String fileName = "eqextend/config_" + pid.toLowerCase(Locale.ROOT) + ".json";
        String fileData = AssetsUtils.readAssetString(ContextUtils.getContext(), fileName);
        try {
            group = GsonUtils.jsonToType(fileData, EqModeExtendGroup.class);
            mExtendGroupCache.put(pid, group);
            return group;
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "ConfigBean throw JsonSyntaxException:%s", e.getMessage());
        }
        // A parse failure is not cached, so the next call reads and parses the file again.
        return null;
    }
}
