/*
 * Drives the A2DP audio link for headset devices through a process-wide singleton that holds the
 * system BluetoothA2dp proxy given to setProfile. The connect, disconnect and policy calls first
 * pass checkReady, which throws BluetoothException until the Bluetooth layer reports ready and a
 * proxy has been set, so setProfile must run before them. Connection states are read from the
 * proxy, and results go back to the AudioDevice through onA2dpStateChanged, where -1 marks a
 * failed attempt. Broadcast intents enter through onConnectionStateIntent, which refreshes the
 * device, may release its SPP link, posts bus events and then notifies the registered listeners.
 */
package app.bluetooth.profile;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.BadParcelableException;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.kitutils.device.DeviceBus;
import com.huawei.audiodevicekit.kitutils.device.DeviceConnectionEvent;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import audio.device.AudioDevice;
import audio.device.AudioDeviceManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A2DP Profile连接帮助类.
 *
 */
public class A2dpHelper {
    private static final String TAG = "A2dpHelper";

    /**
     * System A2DP proxy; null until setProfile is called, and checkReady rejects operations while
     * it stays null.
     */
    private BluetoothA2dp a2dpProfile;

    /**
     * Observers told after each handled connection broadcast; the copy-on-write list lets
     * onConnectionStateIntent iterate a snapshot while the list changes on other threads.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private A2dpHelper() {
    }

    /**
     * 获取A2dpHelper的实例.
     *
     * @return 实例
     */
    public static A2dpHelper getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (A2dpHelper.class) {
                if (instance == null) {
                    instance = new A2dpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The Bluetooth layer is checked before the proxy, so the exception message names the first
     * piece that is not ready.
     */
    private void checkReady() throws BluetoothException {
        if (!BluetoothManager.getInstance().isReady()) {
            throw new BluetoothException("Bluetooth instance not initialized");
        } else if (getProfile() == null) {
            throw new BluetoothException("Bluetooth A2dp profile not connected");
        }
    }

    /**
     * 连接蓝牙头戴式设备.
     *
     * @param device 连接设备
     * @throws BluetoothException 蓝牙异常
     */
    public synchronized void connect(AudioDevice device) throws BluetoothException {
        // This runs before the MAC check, so a malformed address still throws when Bluetooth is
        // not ready instead of reporting -1.
        checkReady();
        LogUtils.i(TAG, "Connecting A2DP");
        String address = device.getAddress();
        if (!BluetoothUtils.checkMac(address)) {
            device.onA2dpStateChanged(-1);
            return;
        }

        // The method is synchronized on this instance, so two concurrent connect calls cannot both
        // read a disconnected state here and both start a connection.
        int state = getConnectionState(address);

        if (state == BluetoothProfile.STATE_CONNECTED) { // 判断设备蓝牙连接状态
            LogUtils.i(TAG, "A2DP already connected");
            device.onA2dpStateChanged(BluetoothProfile.STATE_CONNECTED);
            return;
        } else if (state == BluetoothProfile.STATE_CONNECTING) {
            // A connection already in progress gets no callback; the device learns the outcome
            // only from a later state update.
            return;
        } else {
            try {
                Class<?> cls = BluetoothA2dp.class;
                // connect is looked up by reflection on every call; if the lookup or the
                // invocation fails, the exception is only logged and the device gets no callback.
                Method method = cls.getMethod("connect", BluetoothDevice.class);
                Object object = method.invoke(a2dpProfile, device.getDevice());
                LogUtils.d(TAG, "Connect a2dp result: " + object);
                // Only an explicit false reports -1; a true or non-Boolean result sends no
                // callback here.
                if (object instanceof Boolean && (!(boolean) object)) {
                    device.onA2dpStateChanged(-1);
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                LogUtils.e(TAG, "Try to connect A2DP failed");
            }
        }
    }

    /**
     * 取消蓝牙头戴式设备的连接.
     *
     * @param device 连接设备
     * @throws BluetoothException 蓝牙异常
     */
    public void disconnect(BluetoothDevice device) throws BluetoothException {
        // Not synchronized, unlike connect, and it takes a raw BluetoothDevice; the reflective
        // result is only logged and no device callback is made.
        checkReady();
        try {
            Class<?> cls = BluetoothA2dp.class;
            Method method = cls.getMethod("disconnect", BluetoothDevice.class);
            Object object = method.invoke(a2dpProfile, device);
            LogUtils.d(TAG, "Disconnect a2dp result: " + object);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.e(TAG, "getMethod Exception: %s", String.valueOf(e.getLocalizedMessage()));
        }
    }

    /**
     * 查询蓝牙连接状态.
     *
     * @param address 蓝牙设备的地址
     * @return 连接状态
     * @throws BluetoothException 蓝牙异常
     */
    public int getConnectionState(String address) throws BluetoothException {
        int state;
        // A malformed MAC yields STATE_DISCONNECTED (0) without calling checkReady, so this path
        // never throws; only a valid address needs the proxy.
        if (!BluetoothUtils.checkMac(address)) {
            state = BluetoothProfile.STATE_DISCONNECTED;
        } else {
            checkReady();
            BluetoothDevice device = BluetoothManager.getInstance().getRemoteDevice(address);
            state = a2dpProfile.getConnectionState(device);
        }
        return state;
    }

    /**
     * 更新蓝牙连接状态.
     *
     * @param address 设备地址
     * @return 蓝牙连接状态
     * @throws BluetoothException 蓝牙异常
     */
    public int updateConnection(String address) throws BluetoothException {
        // Returning early for a malformed MAC skips the device lookup and any bus event that the
        // switch below would otherwise trigger for state 0.
        if (!BluetoothUtils.checkMac(address)) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        final int state = getConnectionState(address);
        final AudioDeviceManager deviceManager = BluetoothManager.getInstance().getDeviceManager();
        final AudioDevice device = deviceManager.getDevice(address);

        // Example: state 2 (CONNECTED) posts CONNECT_BLUETOOTH even when no AudioDevice is
        // registered for the address, while 3 (DISCONNECTING) falls to default and is only
        // forwarded to the device.
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED:
                if (device != null) {
                    device.onA2dpStateChanged(BluetoothProfile.STATE_CONNECTED);
                }
                DeviceBus.getInstance().postConnectionEvent(DeviceConnectionEvent.CONNECT_BLUETOOTH, address, null);
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                if (device != null) {
                    device.onA2dpStateChanged(BluetoothProfile.STATE_DISCONNECTED);
                    // On disconnect the SPP link is kept during an OTA update; otherwise it is
                    // released, and DISCONNECT_BLUETOOTH posted, only when the device's stored SPP
                    // state is already 0.
                    if (device.getConnectionStates().isOtaUpdating()) {
                        LogUtils.i(TAG, "disconnectSppIfNecessary: isOtaUpdating, return");
                    } else if (device.getConnectionStates().getSppState() == BluetoothProfile.STATE_DISCONNECTED) {
                        LogUtils.i(TAG, "disconnectSppIfNecessary: disconnect");
                        device.releaseSpp();

                        DeviceBus.getInstance().postConnectionEvent(
                                DeviceConnectionEvent.DISCONNECT_BLUETOOTH, address, null);
                    }
                }
                break;
            default:
                if (device != null) {
                    device.onA2dpStateChanged(state);
                }
                break;
        }
        return state;
    }

    public BluetoothA2dp getProfile() {
        return a2dpProfile;
    }

    /**
     * 设置A2dp Profile，用于与蓝牙设备进行交互.
     *
     * @param a2dpProfile A2dp Profile
     */
    public void setProfile(BluetoothA2dp a2dpProfile) {
        this.a2dpProfile = a2dpProfile;
    }

    /**
     * 连接状态回调.
     *
     * @param intent 数据
     */
    public void onConnectionStateIntent(Intent intent) {
        BluetoothDevice device = null;
        try {
            // A malformed extra throws BadParcelableException; the broadcast is dropped rather
            // than crashing the caller.
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        } catch (BadParcelableException e) {
            LogUtils.e(TAG, "BadParcelableException try");
            return;
        }

        // Null or empty addresses end the method here, so listeners are not notified for such
        // broadcasts.
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            return;
        }

        String address = device.getAddress();

        try {
            // A BluetoothException is logged and swallowed, so the listeners below are still
            // notified even when the state could not be read.
            updateConnection(address);
        } catch (BluetoothException e) {
            LogUtils.e(TAG, "Get device a2dp state failed");
        }

        for (Listener listener : listeners) {
            listener.onChanged();
        }
    }

    /**
     * 判断设备绑定是否允许.
     *
     * @param device 设备
     * @return true表示允许，false表示不允许
     */
    public boolean isConnectionAllowed(AudioDevice device) {
        // Skips checkReady and never throws BluetoothException; the current proxy, which may still
        // be null, is handed to the helper as it is.
        return BluetoothDeviceHelper.isSupportConnectionPolicy(a2dpProfile, device.getDevice());
    }

    /**
     * 设置蓝牙连接策略.
     *
     * @param isEnable true表示允许，false表示不允许
     * @throws BluetoothException 蓝牙异常
     */
    public void setConnectionPolicy(AudioDevice device, boolean isEnable) throws BluetoothException {
        checkReady();
        LogUtils.i(TAG, "%s setA2dpConnectionPolicy isEnable: %s", BluetoothUtils.convertMac(device.getAddress()),
                isEnable);
        if (isEnable) {
            // When enabling, an already connected device just gets a CONNECTED callback and the
            // policy is left untouched; a false result from the policy call reports -1.
            if (getConnectionState(device.getAddress()) == BluetoothProfile.STATE_CONNECTED) {
                LogUtils.i(TAG, "A2DP already connected");
                device.onA2dpStateChanged(BluetoothProfile.STATE_CONNECTED);
                return;
            }// 判断设备蓝牙连接状态
            boolean res = BluetoothDeviceHelper.setConnectionPolicy(a2dpProfile, device.getDevice(), true);
            if (!res) {
                device.onA2dpStateChanged(-1);
            }
        } else {
            // Disabling only logs the result; no device callback is made here.
            boolean res = BluetoothDeviceHelper.setConnectionPolicy(a2dpProfile, device.getDevice(), false);
            LogUtils.i(TAG, "Disconnect A2DP result: %s", res);
        }
    }

    /**
     * Carries no device or state, only the fact that a connection broadcast was handled.
     */
    public interface Listener {
        void onChanged();
    }

    /**
     * volatile lets the double-checked locking in getInstance see a fully constructed instance.
     */
    private static volatile A2dpHelper instance;
}
