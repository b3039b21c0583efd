/*
 * Tracks, per Bluetooth address, whether a device supports silent upgrade and whether its
 * silent-upgrade switch is on. It keeps these in two in-memory maps alongside a database record. A
 * successful device query through MbbCommand marks the device supported, caches the switch and
 * writes it to the database; a failed one marks both false. Later reads and writes branch on the
 * cached support flag: supported devices are queried or set over Bluetooth, and others fall back
 * to the database record. So init or getSilentUpgradeSwitch should run before the first read.
 * Registered device notifications keep the switch map current.
 */
package app.ota;

import ota.OtaSilentSwitch;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.SilentFlagSwitchChangeListener;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.deviceapi.DevicePlugin;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

public class SilentFlagSyncHelper {
    private static final String TAG = "SilentFlagSyncHelper";

    /**
     * The instance is built with double-checked locking; volatile makes the fully constructed
     * object visible to other threads.
     */
    private static volatile SilentFlagSyncHelper INSTANCE;

    // 设备是否支持静默升级,true为支持
    private final Map<String, Boolean> supportStates = new HashMap<>();

    // 静默升级开关状态，true为开启
    private final Map<String, Boolean> switchStates = new HashMap<>();

    private SilentFlagSyncHelper() {
        LogUtils.i(TAG, "SilentFlagSyncHelper created!");
    }

    private void addSupportState(String address, boolean isDeviceSupport) {
        LogUtils.i(TAG, "addSupportState mac = %s,isSupport = %s", BluetoothUtils.convertMac(address), isDeviceSupport);
        Boolean aBoolean = getSupportStates().get(address);
        // Support is sticky once true: a later failed query cannot reset it to false, while a
        // false entry can still become true.
        if (aBoolean != null && aBoolean) { // 已记录为支持时不再覆盖
            LogUtils.w(TAG, "addSupportState ，Do not assign values repeatedly.");
            return;
        }
        getSupportStates().put(address, isDeviceSupport);
    }

    private void addSwitchState(String address, boolean isSwitchOn) {
        LogUtils.i(TAG, "addSwitchState mac = %s,isOpen = %s", BluetoothUtils.convertMac(address), isSwitchOn);
        // The switch state, unlike support, is overwritten on every call.
        getSwitchStates().put(address, isSwitchOn);
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static SilentFlagSyncHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (SilentFlagSyncHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SilentFlagSyncHelper();
                }
            }
        }
        return INSTANCE;
    }

    private void handleSwitchStateUpdate(String address, SilentFlagSwitchChangeListener listener,
                                         ReceiveDataEvent notifyBean) {
        // 设备上报静默升级开关变化
        if (notifyBean.getGroup() == 43 && notifyBean.getCode() == 112) {
            // This runs only for group 43, code 112 notifications. The listener hears the new
            // state before the switch map is updated, and the database is not written here.
            boolean isOpen = ProtocolCommands.parseDualResult(notifyBean.getAppData()).isOtaAutoUpgradeEnabled();
            LogUtils.i(TAG, "listener update mac = %s,isOpen = %s", BluetoothUtils.convertMac(address), isOpen);
            listener.onGetSilentFlagSwitchResult(isOpen);
            addSwitchState(address, isOpen);
        }
    }

    private void setSilentUpgradeSwitch(String address, boolean isOpen, SilentFlagSwitchChangeListener listener) {
        LogUtils.i(TAG, "setSilentUpgradeSwitch mac = %s,isOpen = %s", BluetoothUtils.convertMac(address), isOpen);
        MbbCommand.getInstance().setSilentUpgrade(address, isOpen ? 1 : 0, new IRspListener<OtaSilentSwitch>() {
            @Override
            public void onFailed(int errCode) {
                LogUtils.e(TAG, "setSilentUpgradeSwitch onFailed errorCode = %s", String.valueOf(errCode));
                // 设备未设置成功，数据库与开关保持原状态
                if (listener != null) {
                    // On failure the listener gets the opposite of the requested state, meaning
                    // the switch stays where it was; neither the maps nor the database change.
                    listener.onSetSilentFlagSwitchResult(!isOpen);
                }
            }

            @Override
            public void onSuccess(OtaSilentSwitch value) {
                LogUtils.i(TAG, "setSilentUpgradeSwitch onSuccess object = %s", value);
                boolean isSave = DBDataHelper.getDbSilentUpgradeRecordDaoManager().updateSilentUpgradeRecordByMac(address, isOpen);
                if (listener != null) {
                    // The listener gets true only when the database save returned the same boolean
                    // as the requested state. For example, turning off with a save result of false
                    // yields true. The switch map is not touched here.
                    listener.onSetSilentFlagSwitchResult(isOpen == isSave ? true : false);
                }
            }
        });
    }

    /**
     * 获取设备支持静默升级状态
     */
    public Map<String, Boolean> getSupportStates() {
        return supportStates;
    }

    /**
     * 获取静默升级开关状态
     */
    public Map<String, Boolean> getSwitchStates() {
        return switchStates;
    }

    /**
     * 查询静默升级开关
     *
     * @param address  设备的标识
     * @param listener 查询静默开关的回调
     */
    public void getSilentUpgradeSwitch(String address, SilentFlagSwitchChangeListener listener) {
        LogUtils.i(TAG, "getSilentUpgradeSwitch mac = %s,listener = %s", BluetoothUtils.convertMac(address), listener);
        MbbCommand.getInstance().querySilentUpgrade(address, new IRspListener<OtaSilentSwitch>() {
            @Override
            public void onFailed(int errCode) {
                LogUtils.e(TAG, "getSilentUpgradeSwitch onFailed errorCode = %s", String.valueOf(errCode));
                // A failed query records the device as off and unsupported, but addSupportState
                // ignores false for an address already marked supported.
                addSwitchState(address, false);
                addSupportState(address, false);
                if (listener != null) {
                    listener.onGetSilentFlagSwitchResult(false);
                }
            }

            @Override
            public void onSuccess(OtaSilentSwitch value) {
                LogUtils.i(TAG, "getSilentUpgradeSwitch onSuccess object = %s", value);
                boolean isOpen = value.isOtaAutoUpgradeEnabled();
                addSwitchState(address, isOpen);
                addSupportState(address, true);
                // 需要调用更新方法，保证数据库与实际查询的状态一致
                // 此处响应的回调，统一返回蓝牙查询的状态
                boolean isSaveSuccess = DBDataHelper.getDbSilentUpgradeRecordDaoManager().updateSilentUpgradeRecordByMac(address, isOpen);
                LogUtils.i(TAG, "getSilentUpgradeSwitch onSuccess, upgrade db is %s switch state ： %s", isSaveSuccess, isOpen);
                if (listener != null) {
                    listener.onGetSilentFlagSwitchResult(isOpen);
                }
            }
        });
    }

    /**
     * 查询静默升级开关状态
     *
     * @param address  设备的标识
     * @param listener 查询静默开关的回调
     */
    public boolean getSwitchStateByMac(String address, SilentFlagSwitchChangeListener listener) {
        LogUtils.i(TAG, "getSwitchStateByMac mac = %s,listener = %s", BluetoothUtils.convertMac(address), listener);
        boolean result;
        // Supported devices answer at once from the cached switch map, where a missing entry
        // counts as off. Given a listener, this also starts a fresh device query, whose callback
        // later delivers the live value.
        Boolean aBoolean = getSupportStates().get(address);
        if (aBoolean != null && aBoolean) {
            Boolean isOpen = getSwitchStates().get(address);
            result = isOpen != null && isOpen;
            LogUtils.i(TAG, "getSwitchStateByMac device Support  isSwitchState = %s", result);
            if (listener != null) { // 重新查询设备，进而更新数据库
                getSilentUpgradeSwitch(address, listener);
            }
        } else {
            // Unsupported or never-queried devices read the database record, where
            // getIsSupportSilentUpgrade equal to 1 means on and a missing record means off. The
            // listener is called before this method returns.
            DbSilentUpgradeRecord record =
                    DBDataHelper.getDbSilentUpgradeRecordDaoManager().findSilentUpgradeRecordByMac(address);
            boolean isOpen = false;
            if (record != null) {
                isOpen = record.getIsSupportSilentUpgrade() == 1;
            }
            result = isOpen;
            if (listener != null) {
                listener.onGetSilentFlagSwitchResult(isOpen);
            }
            LogUtils.i(TAG, "getSwitchStateByMac from db isSwitchState = %s", result);
        }
        return result;
    }

    /**
     * 初始化状态
     *
     * @param address
     */
    public void init(String address) {
        LogUtils.i(TAG, "init mac = %s", BluetoothUtils.convertMac(address));
        // With no listener, this only refreshes the maps and the database from the device.
        getSilentUpgradeSwitch(address, null);
    }

    /**
     * 注册静默升级开关设置监听
     *
     * @param address
     * @param tag
     * @param listener
     */
    public void registerSilentFlagSyncChangeListener(String address, String tag, SilentFlagSwitchChangeListener listener) {
        LogUtils.i(TAG, "registerSilentFlagSyncChangeListener mac = %s,tag = %s", BluetoothUtils.convertMac(address), tag);
        // Each notification for this address and tag goes through handleSwitchStateUpdate, which
        // calls the listener without a null check, so the listener must be non-null.
        BluetoothDeviceManager.getInstance().registerNotifyListener(address, tag,
                notifyBean -> handleSwitchStateUpdate(address, listener, notifyBean));
    }

    /**
     * 设置设备静默升级开关状态
     *
     * @param address
     * @param isOpen
     * @param listener
     */
    public void setSwitchStateByMac(String address, boolean isOpen, SilentFlagSwitchChangeListener listener) {
        LogUtils.i(TAG, "setSwitchStateByMac mac = %s,isOpen = %s", BluetoothUtils.convertMac(address), isOpen);
        Boolean isSupport = getSupportStates().get(address);
        // Only devices already cached as supported are set over Bluetooth; the rest just get the
        // database update, and the listener result compares the save result with isOpen as on the
        // Bluetooth path.
        if (isSupport != null && isSupport) {
            // 设备支持静默升级，通过MBB命令同步到设备
            LogUtils.i(TAG, "setSwitchStateByMac device Support");
            setSilentUpgradeSwitch(address, isOpen, listener);
        } else {
            boolean isSaveSuccess = DBDataHelper.getDbSilentUpgradeRecordDaoManager().updateSilentUpgradeRecordByMac(address, isOpen);
            if (listener != null) {
                listener.onSetSilentFlagSwitchResult(isSaveSuccess == isOpen ? true : false);
            }
            LogUtils.i(TAG, "setSwitchStateByMac from db isSaveSuccess = %s", isSaveSuccess);
        }
    }

    /**
     * 注销静默升级开关设置监听
     *
     * @param tag
     */
    public void unregisterSilentFlagSwitchChangeListener(String tag) {
        LogUtils.i(TAG, "unregisterSilentFlagSwitchChangeListener tag = %s", tag);
        // The listener is removed for the current device's address from DevicePlugin, not a passed
        // address, so the tag must have been registered for that device.
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(Plugin.get(DevicePlugin.class).getCurrentDeviceMac(), tag);
    }
}
