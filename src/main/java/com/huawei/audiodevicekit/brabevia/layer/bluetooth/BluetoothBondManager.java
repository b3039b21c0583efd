/*
 * Manages Bluetooth pairing through one lazily created shared instance. createBond and removeBond
 * register a per-device BondStateListener. handleBondStateChange is fed bond-state broadcasts: it
 * calls that listener and drops it once the state settles on bonded or none. Every change is also
 * passed to the matching AudioDevice held by BluetoothManager's device manager, and a device that
 * reaches none is removed from it. Keyed DeviceBondListeners hear about every device that becomes
 * bonded or unbound. Cancelling and removing a bond go through reflection on non-public
 * BluetoothDevice methods.
 */
package com.huawei.audiodevicekit.brabevia.layer.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.BadParcelableException;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import audio.device.AudioDevice;
import audio.device.AudioDeviceManager;

/**
 * 负责蓝牙配对和解除配对的管理类
 *
 */
public class BluetoothBondManager {
    private static final String TAG = "b";

    /**
     * 监听设备蓝牙配对状态改变的监听器
     */
    public interface BondStateListener {
        /**
         * 监听设备蓝牙配对状态的改变
         *
         * @param state device bond state
         */
        void onBondStateChanged(int state);
    }

    /**
     * 设备绑定监听器
     */
    public interface DeviceBondListener {
        /**
         * 设备绑定回调
         *
         * @param device BluetoothDevice
         */
        void onDeviceBonded(BluetoothDevice device);
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile BluetoothBondManager instance = null;

    /**
     * Holds one listener per pairing operation in progress; lookups match by BluetoothDevice
     * equality, and a second call for the same device replaces the earlier listener.
     */
    private final ConcurrentHashMap<BluetoothDevice, BondStateListener> callbacksByDevice =
            new ConcurrentHashMap<>();
    /**
     * Listeners keyed by a caller-chosen string; registering an existing key replaces its
     * listener.
     */
    private final ConcurrentHashMap<String, DeviceBondListener> bondListeners =
            new ConcurrentHashMap<>();

    private BluetoothBondManager() {
    }

    public static BluetoothBondManager getInstance() {
        if (instance == null) {
            synchronized (BluetoothBondManager.class) {
                if (instance == null) {
                    instance = new BluetoothBondManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册设备绑定回调
     *
     * @param key      key
     * @param listener DeviceBondListener
     */
    public void registerBondListener(String key, DeviceBondListener listener) {
        LogUtils.i(TAG, "registerDeviceBondStateCallback -> %s", key);
        // The log runs before this check, so ignored calls (empty key or null listener) still
        // leave a log line.
        if (StringUtils.isEmpty(key) || listener == null) {
            return;
        }
        bondListeners.put(key, listener);
    }

    /**
     * 取消设备绑定回调
     *
     * @param key key
     */
    public void unregisterBondListener(String key) {
        LogUtils.i(TAG, "unregisterDeviceBondStateCallback -> %s", key);

        if (StringUtils.isEmpty(key)) {
            return;
        }

        bondListeners.remove(key);
    }

    /**
     * configuration callback
     *
     * @param intent BOND_STATE_CHANGED Intent
     */
    public void handleBondStateChange(Intent intent) {
        if (intent == null) {
            LogUtils.w(TAG, "null bt intent, abort handle.");
            return;
        }

        BluetoothDevice device;
        try {
            // A malformed extra can make unparcelling throw; the broadcast is then dropped rather
            // than crashing the caller.
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        } catch (BadParcelableException e) {
            LogUtils.e(TAG, "BadParcelableException try");
            return;
        }
        if (device == null) {
            LogUtils.w(TAG, "null bt device, abort handle");
            return;
        }

        AudioDeviceManager deviceManager =
                BluetoothManager.getInstance().getDeviceManager();
        // The AudioDevice receives every state, including values the switch below ignores, before
        // any listener is called.
        AudioDevice manager = deviceManager.getDevice(device.getAddress());
        if (manager != null) {
            manager.onBondStateChanged(device.getBondState());
        }

        BondStateListener lis = callbacksByDevice.get(device);
        switch (device.getBondState()) {
            case BluetoothDevice.BOND_BONDING:
                // BONDING leaves the listener registered because a final BONDED or NONE broadcast
                // still has to reach it.
                if (lis != null) {
                    lis.onBondStateChanged(device.getBondState());
                }
                LogUtils.i(TAG, "[%s] BOND_BONDING", BluetoothUtils.convertMac(device.getAddress()));
                break;
            case BluetoothDevice.BOND_BONDED:
                LogUtils.i(TAG, "[%s] BOND_BONDED",
                        BluetoothUtils.convertMac(device.getAddress()));
                if (lis != null) {
                    lis.onBondStateChanged(device.getBondState());
                    // Removed only after its final callback, so each registration hears the
                    // settled state exactly once.
                    callbacksByDevice.remove(device);
                }

                // notify device bonded
                notifyBondListeners(device);
                break;
            case BluetoothDevice.BOND_NONE:
                if (lis != null) {
                    lis.onBondStateChanged(device.getBondState());
                    callbacksByDevice.remove(device);
                }

                // Removal happens for any device that reaches BOND_NONE, whether or not this
                // manager started the change.
                deviceManager.removeDevice(device.getAddress());
                LogUtils.i(TAG, "[%s] BOND_NONE",
                        BluetoothUtils.convertMac(device.getAddress()));

                // notify device unbound
                notifyBondListeners(device);
                break;
            // Any other value only reaches the AudioDevice above.
            default:
                break;
        }
    }

    /**
     * 获得已配对的设备
     */
    public Set<BluetoothDevice> getBondedDevices() {
        // The adapter is null on hardware without Bluetooth; an empty set is returned then.
        if (BluetoothManager.getInstance().getAdapter() != null) {
            return BluetoothManager.getInstance().getAdapter().getBondedDevices();
        } else {
            return new HashSet<>(0);
        }
    }

    /**
     * 创建与远程设备之间的配对
     *
     * @param device   remote device
     * @param listener BondStateListener
     * @return true means bonding
     */
    public boolean createBond(BluetoothDevice device, BondStateListener listener) {
        boolean isBond = false;
        // Registered before the state check so a broadcast that arrives while createBond runs
        // finds it. If the device is already BONDED, the listener is told so at once, false is
        // returned, and the entry stays until a later BONDED or NONE broadcast removes it.
        callbacksByDevice.put(device, listener);

        LogUtils.i(TAG, "createBond-BtDevice getBondState:%s", device.getBondState());
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            LogUtils.i(TAG, "createBond-BtDevice createBond.");
            isBond = device.createBond();
            LogUtils.i(TAG, "createBond-bond result:%s", isBond);
            // A false result from createBond means pairing did not start, so the listener is told
            // NONE here and unregistered.
            if (!isBond) {
                listener.onBondStateChanged(BluetoothDevice.BOND_NONE);
                callbacksByDevice.remove(device);
            }
        } else {
            listener.onBondStateChanged(device.getBondState());
        }

        // True only when a new pairing was started; a device already bonding or bonded yields
        // false.
        return isBond;
    }

    /**
     * 取消当前蓝牙设备的配对进程
     *
     * @param bluetoothDevice BluetoothDevice
     * @return true if the cancelBondProcess is successful.false can if the call failed and an internal error occurred.
     */
    public boolean cancelBondProcess(BluetoothDevice bluetoothDevice) {
        LogUtils.d(TAG, "cancelBondProcess");
        boolean isSuccess = false;
        // Outside BONDING nothing is attempted and false is returned.
        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDING) {
            try {
                // cancelBondProcess is not public API, hence reflection; any reflective failure is
                // logged and leaves the result false.
                Method cancelBondProcess = bluetoothDevice.getClass().getDeclaredMethod("cancelBondProcess");
                cancelBondProcess.setAccessible(true);
                isSuccess = (Boolean) cancelBondProcess.invoke(bluetoothDevice);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException exp) {
                LogUtils.d(TAG, "cancelBondProcess error");
            }
        }
        LogUtils.d(TAG, "cancelBondProcess:result = " + isSuccess);
        return isSuccess;
    }

    /**
     * 删除一个设备绑定
     *
     * @param device   bluetooth device
     * @param listener BondStateListener
     * @return result of deleting a device binding
     */
    public boolean removeBond(BluetoothDevice device, BondStateListener listener) {
        boolean isSuccess = false;

        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            try {
                Method removeBond = device.getClass().getDeclaredMethod("removeBond");
                removeBond.setAccessible(true);
                // Registered just before the reflective call so the resulting BOND_NONE broadcast
                // reaches it; removed again if reflection throws or the call fails. A device not
                // bonded gets no registration and no callback.
                callbacksByDevice.put(device, listener);
                isSuccess = (Boolean) removeBond.invoke(device);
                LogUtils.i(TAG, "removeBond isSuccess:%s", isSuccess);
                if (!isSuccess) {
                    callbacksByDevice.remove(device);
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                callbacksByDevice.remove(device);
            }
        }
        return isSuccess;
    }

    /**
     * Iterates a weakly consistent key view, so listeners added or removed during dispatch may or
     * may not be called; get can return null for a key removed in between, hence the check.
     */
    private void notifyBondListeners(BluetoothDevice device) {
        if (bondListeners.isEmpty()) {
            LogUtils.i(TAG, "otherDeviceBondCallback -> no callback");
            return;
        }

        Set<String> keySet = bondListeners.keySet();
        for (String key : keySet) {
            DeviceBondListener listener = bondListeners.get(key);
            if (listener != null) {
                LogUtils.i(TAG, "callback -> %s", key);
                listener.onDeviceBonded(device);
            }
        }
    }
}
