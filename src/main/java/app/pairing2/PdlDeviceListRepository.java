/*
 * Keeps a paired-device list for one device id in step with PairedDevicesManager and passes list
 * changes on to a PdlDeviceStateCallback. The constructor registers an observer whose list events
 * become callback calls, and a full list update also checks whether the phone's own MAC can be
 * cached. hideLoading starts the load. It registers for notifications and shows whatever list is
 * held. It then makes sure PairedDevicesManager has a primary MAC, either from the encrypted
 * "local_host_mac" preference or from an MbbCommand query retried up to three times, and finally
 * asks RecordCmdApi for the device list. The primary MAC is static state read and written through
 * PairedDevicesManager.
 */
package app.pairing2;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StringResult;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.listing.ItemCollection;
import app.pairing.PairedDevicesManager;
import jaldenia.RecordCmdApi;
import observe.ItemObserver;
import security.AddressConverter;
import storage.PreferenceStore;

import java.util.ArrayList;

/**
 * 已配对设备列表数据仓库，用于从麒麟设备获取已配对设备列表
 */
public class PdlDeviceListRepository implements PdlDeviceStateView, ItemObserver {
    private static final String TAG = "PdlDeviceListRepository";

    /**
     * May be null, and each use checks it first; with a null callback only the logging and the MAC
     * check in addItems still run.
     */
    private final PdlDeviceStateCallback callback;
    private final String deviceId;
    /**
     * Counts lookups retried after an invalid address result. onLocalAddressResult stops retrying
     * at 3, and the counter is never reset, so the limit covers the whole life of this object.
     */
    private int retryCount = 0;
    /**
     * Set the first time checkLocalhostMac asks for the address again, so that check sends at most
     * one extra query per instance.
     */
    private boolean localAddressRechecked = false;

    /**
     * 构造函数
     *
     * @param deviceId 设备mac
     * @param callback 对外响应回调
     */
    public PdlDeviceListRepository(String deviceId, PdlDeviceStateCallback callback) {
        this.callback = callback;
        this.deviceId = deviceId;
        // Registered with this object as the key, which unregisterListeners later passes to
        // removeObserver.
        PairedDevicesManager.getInstance(deviceId).addObserver(this, new ItemCollection<DeviceState2>() {
            @Override
            public void addItems(ArrayList<DeviceState2> list) {
                LogUtils.i(TAG, "updateList");
                // Runs before the list is delivered, so a matching MAC is cached even when
                // callback is null.
                checkLocalhostMac(list);
                if (callback != null) {
                    callback.onDeviceListLoaded(list);
                }
            }

            @Override
            public void removeItemAt(DeviceState2 device, int oldPos) {
                LogUtils.i(TAG, "notifyItemMoved");
                if (callback != null) {
                    callback.onDeviceStateChanged(device, oldPos);
                }
            }

            @Override
            public void addItem(DeviceState2 device) {
                LogUtils.i(TAG, "notifyItemRemoved");
                if (callback != null) {
                    callback.onDeviceSelected(device);
                }
            }

            @Override
            public void setItemAt(DeviceState2 device, int oldPos) {
                LogUtils.i(TAG, "update device");
                // Only an update with oldPos equal to 7 is forwarded, as a removal; every other
                // setItemAt is ignored.
                if (oldPos == 7 && callback != null) {
                    callback.onDeviceRemoved(device);
                }
            }
        });
    }

    /**
     * Prefers the cached MAC. A non-empty preference that decrypts to a valid MAC becomes the
     * primary MAC and the list loads at once; an empty or invalid cache falls back to asking the
     * device.
     */
    private void resolveLocalAddress() {
        // 先从sp中缓存中取Mac。
        String mac = PreferenceStore.getInstance().getString("local_host_mac");
        if (TextUtils.isEmpty(mac)) {
            requestLocalAddressFromMbb();
        } else {
            String decodeMac = AddressConverter.decrypt(mac);
            if (BluetoothUtils.checkMac(decodeMac)) {
                LogUtils.i(TAG, "getLocalAddress from sp cache");
                PairedDevicesManager.setPrimaryMac(decodeMac);
                loadDevicesFromMbb();
            } else {
                // 从麒麟侧获取Mac
                requestLocalAddressFromMbb();
            }
        }
    }

    private void requestLocalAddressFromMbb() {
        LogUtils.i(TAG, "getLocalAddressFromMbb()%s", retryCount);
        // Null data and failures both become an empty string, which fails checkMac and so counts
        // as a retry in onLocalAddressResult.
        MbbCommand.getInstance().queryEqMode(deviceId, new IRspListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                onLocalAddressResult(data == null ? "" : data.getResult());
            }

            @Override
            public void onFailed(int error) {
                onLocalAddressResult("");
            }
        });
    }

    /**
     * Returns the first entry whose text equals mac, or null when none matches or the list is
     * empty.
     */
    private DeviceState2 findDeviceByMac(ArrayList<DeviceState2> devices, String mac) {
        DeviceState2 device = null;
        for (DeviceState2 item : devices) {
            if (TextUtils.equals(mac, item.getText())) {
                device = item;
                break;
            }
        }
        return device;
    }

    private String getBluetoothAdapterName() {
        return BluetoothAdapter.getDefaultAdapter().getName();
    }

    private void onLocalAddressResult(String mac) {
        LogUtils.i(TAG, "onGetLocalAddrResult()%s", BluetoothUtils.convertMac(mac));
        // With retryCount at 0, 1 or 2, an invalid result starts another lookup through the
        // preference cache. On the fourth invalid result retryCount is 3, so the value is stored
        // as the primary MAC anyway and the list still loads.
        if (!BluetoothUtils.checkMac(mac) && retryCount < 3) {
            resolveLocalAddress();
            retryCount++;
            return;
        }
        PairedDevicesManager.setPrimaryMac(mac);
        loadDevicesFromMbb();
    }

    /**
     * 本地sp中mac不是缓存状态才进行checkMac，否则无需校验。
     */
    private void checkLocalhostMac(ArrayList<DeviceState2> data) {
        // Once any MAC is cached the check is skipped entirely; only an empty preference lets this
        // method write it.
        String macCache = PreferenceStore.getInstance().getString("local_host_mac");
        if (!TextUtils.isEmpty(macCache)) {
            LogUtils.i(TAG, "checkLocalhostMac -> mac has been cached.");
            return;
        }
        // The in-memory MAC is cached only when its list entry has the same name as this phone's
        // Bluetooth adapter. A missing entry or a different name sends one new address query.
        String mac = PairedDevicesManager.getPrimaryMac();
        DeviceState2 info = findDeviceByMac(data, mac);
        if (info == null) {
            LogUtils.i(TAG, "checkLocalhostMac -> getLocalhostInfo is null.");
            if (!localAddressRechecked) {
                localAddressRechecked = true;
                requestLocalAddressFromMbb();
            }
            return;
        }
        if (TextUtils.equals(getBluetoothAdapterName(), info.getName())) {
            LogUtils.i(TAG, "checkLocalhostMac -> name is same.");
            // Written encrypted, the form resolveLocalAddress decrypts when it reads the value
            // back.
            PreferenceStore.getInstance().putString("local_host_mac",
                AddressConverter.encrypt(mac));
        } else {
            // 内存保存的mac与手机蓝牙名称不一致，重新从麒麟侧获取。
            LogUtils.i(TAG, "checkLocalhostMac -> name is not same.");
            if (!localAddressRechecked) {
                localAddressRechecked = true;
                requestLocalAddressFromMbb();
            }
        }
    }

    private void loadDevicesFromMbb() {
        LogUtils.i(TAG, "getDevicesFromMbb()");
        RecordCmdApi.getInstance().queryPdlDeviceList(deviceId);
    }

    @Override
    public void showLoading() {
        // Without a callback nothing is loaded at all, including the fetch that hideLoading would
        // start.
        if (callback == null) {
            return;
        }
        LogUtils.i(TAG, "getPdlDevices");
        ArrayList<DeviceState2> cache = PairedDevicesManager.getInstance(deviceId).getDeviceList();
        // An empty cache goes straight to the full load; a non-empty one is only shown here, and
        // no fresh query is sent.
        if (cache.isEmpty()) {
            hideLoading();
            return;
        }
        callback.onDeviceListLoaded(cache);
    }

    @Override
    public void hideLoading() {
        LogUtils.i(TAG, "getPdlDevicesLatest%s", BluetoothUtils.convertMac(PairedDevicesManager.getPrimaryMac()));

        PairedDevicesManager.getInstance(deviceId).registerNotifyListener();

        ArrayList<DeviceState2> devices = PairedDevicesManager.getInstance(deviceId).getDeviceList();
        if (!devices.isEmpty() && callback != null) {
            // Marks the first entry with position 1 before the held list is shown; an empty list
            // is not delivered here.
            devices.get(0).setPosition(1);
            callback.onDeviceListLoaded(devices);
        }
        // A missing or malformed primary MAC is resolved first, so loadDevicesFromMbb is reached
        // only after PairedDevicesManager holds a MAC, which after three failed retries may still
        // be invalid.
        if (!BluetoothUtils.checkMac(PairedDevicesManager.getPrimaryMac())) {
            // 本机mac无效时先获取本机地址
            resolveLocalAddress();
        } else {
            loadDevicesFromMbb();
        }
    }

    @Override
    public boolean isActive() {
        // Always reports active; no lifecycle state is tracked here.
        return true;
    }

    @Override
    public void unregisterListeners() {
        LogUtils.i(TAG, "unregisterListeners - %s", BluetoothUtils.convertMac(deviceId));
        PairedDevicesManager.getInstance(deviceId).removeObserver(this);
    }

    @Override
    public void onSppDisconnect() {
        // Only clears the manager's device count; the observer stays registered until
        // unregisterListeners.
        PairedDevicesManager.getInstance(deviceId).clearDeviceCount();
    }
}
