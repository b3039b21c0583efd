package connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.DeviceStateListener;
import app.bluetooth.control.BluetoothDeviceManager;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Connection state and data of the headsets for work that follows them in the background. The
 * listeners go to {@link BluetoothDeviceManager}; this keeps which MACs each tag listens to, so
 * that a tag's listeners can all be dropped at once.
 */
public final class BluetoothConnectionManager {
    private static final String TAG = "BluetoothConnectionManager";

    private static final BluetoothConnectionManager INSTANCE = new BluetoothConnectionManager();

    private final Map<String, Set<String>> stateMacsByTag = new ConcurrentHashMap<>();

    private final Map<String, Set<String>> dataMacsByTag = new ConcurrentHashMap<>();

    private BluetoothConnectionManager() {
    }

    public static BluetoothConnectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Tells the listener about the headset's connection state changes.
     */
    public void registerStateListener(String mac, String tag, DeviceStateListener listener) {
        BluetoothDeviceManager.getInstance().addDeviceListener(mac, tag, listener);
        stateMacsByTag.computeIfAbsent(tag, key -> ConcurrentHashMap.newKeySet()).add(mac);
    }

    public void unregisterStateListener(String mac, String tag) {
        BluetoothDeviceManager.getInstance().unregisterViewTag(mac, tag);
        Set<String> macs = stateMacsByTag.get(tag);
        if (macs != null) {
            macs.remove(mac);
        }
    }

    /**
     * Tells the listener about the frames that the headset sends over its data channel.
     */
    public void registerDataListener(String mac, String tag, INotifyListener listener) {
        BluetoothDeviceManager.getInstance().registerSppNotifyListener(mac, tag, listener);
        dataMacsByTag.computeIfAbsent(tag, key -> ConcurrentHashMap.newKeySet()).add(mac);
    }

    public void unregisterDataListener(String mac, String tag) {
        BluetoothDeviceManager.getInstance().unregisterSppListener(mac, tag);
        Set<String> macs = dataMacsByTag.get(tag);
        if (macs != null) {
            macs.remove(mac);
        }
    }

    /**
     * Drops every state and data listener registered under the tag, for every headset.
     */
    public void unregisterAll(String tag) {
        Set<String> stateMacs = stateMacsByTag.remove(tag);
        if (stateMacs != null) {
            for (String mac : stateMacs) {
                BluetoothDeviceManager.getInstance().unregisterViewTag(mac, tag);
            }
        }
        Set<String> dataMacs = dataMacsByTag.remove(tag);
        if (dataMacs != null) {
            for (String mac : dataMacs) {
                BluetoothDeviceManager.getInstance().unregisterSppListener(mac, tag);
            }
        }
    }

    /**
     * @return the audio (A2DP) connection state of the headset
     */
    public int getConnectState(String mac) {
        return BluetoothDeviceManager.getInstance().getA2dpConnectState(mac);
    }

    /**
     * @return the state of the headset's data link (SPP)
     */
    public int getLinkState(String mac) {
        return BluetoothDeviceManager.getInstance().getSppConnectState(mac);
    }

    /**
     * @return the Bluetooth type of the headset as Android reports it (1 classic, 2 low energy,
     *     3 dual mode), or 0 when it is not known
     */
    public int getDeviceType(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothUtils.checkMac(mac)) {
            return BluetoothDevice.DEVICE_TYPE_UNKNOWN;
        }
        try {
            return adapter.getRemoteDevice(mac).getType();
        } catch (SecurityException | IllegalArgumentException e) {
            LogUtils.e(TAG, "getDeviceType failed");
            return BluetoothDevice.DEVICE_TYPE_UNKNOWN;
        }
    }

    public boolean isConnected(String mac) {
        return BluetoothDeviceManager.getInstance().isDeviceConnected(mac);
    }
}
