/*
 * Handles the HFP headset profile through a process-wide singleton that holds the system
 * BluetoothHeadset proxy given to setProfile. connect, disconnect, policy changes and state
 * queries go through checkReady and throw BluetoothException until the Bluetooth layer is ready
 * and that proxy exists. Results go back to the AudioDevice through onHfpStateChanged, where -1
 * marks a failed attempt. onConnectionStateIntent feeds broadcasts into updateConnection, which
 * updates the device, posts connect or disconnect bus events and may release the SPP link; no
 * listener list is notified here.
 */
package app.bluetooth.profile;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.BadParcelableException;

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

/**
 * HFP Profile连接帮助类.
 *
 */
public class HfpHelper {
    private static final String TAG = "HfpHelper";

    /**
     * System HFP proxy; null until setProfile is called, and checkReady rejects operations while
     * it stays null.
     */
    private BluetoothHeadset headsetProfile;

    private HfpHelper() {
    }

    /**
     * 获取HfpHelper的实例.
     *
     * @return 实例
     */
    public static HfpHelper getInstance() {
        // Double-checked locking: the inner check under the lock stops two threads that both saw
        // null from each creating an instance.
        if (instance == null) {
            synchronized (HfpHelper.class) {
                if (instance == null) {
                    instance = new HfpHelper();
                }
            }
        }
        return instance;
    }

    private void checkReady() throws BluetoothException {
        if (!BluetoothManager.getInstance().isReady()) {
            throw new BluetoothException("Bluetooth instance not initialized");
        } else if (getProfile() == null) {
            throw new BluetoothException("Bluetooth Hfp profile not connected");
        }
    }

    /**
     * 连接蓝牙头戴式设备.
     *
     * @param device 连接设备
     * @throws BluetoothException 蓝牙异常
     */
    public synchronized void connect(AudioDevice device) throws BluetoothException {
        // Readiness is checked before the MAC, so a bad address still throws when Bluetooth is not
        // ready instead of reporting -1.
        checkReady();
        LogUtils.i(TAG, "Connecting HFP");
        String address = device.getAddress();
        if (!BluetoothUtils.checkMac(address)) {
            device.onHfpStateChanged(-1);
            return;
        }

        // Because the method is synchronized, concurrent connect calls cannot both read a
        // disconnected state here and both start a connection.
        int state = getConnectionState(address);

        if (state == BluetoothProfile.STATE_CONNECTED) { // 判断设备蓝牙连接状态
            LogUtils.i(TAG, "HFP already connected");
            device.onHfpStateChanged(BluetoothProfile.STATE_CONNECTED);
            return;
        } else if (state == BluetoothProfile.STATE_CONNECTING) {
            // A connection already in progress gets no callback here.
            return;
        } else {
            try {
                Class<?> cls = BluetoothHeadset.class;
                // connect is resolved by reflection on every call; lookup or invocation failures
                // are only logged and the device gets no callback.
                Method method = cls.getMethod("connect", BluetoothDevice.class);
                Object object = method.invoke(headsetProfile, device.getDevice());
                LogUtils.d(TAG, "Connect hfp result: " + object);
                // Only an explicit false reports -1; any other result sends no callback here.
                if (object instanceof Boolean && (!(boolean) object)) {
                    device.onHfpStateChanged(-1);
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                LogUtils.e(TAG, "getMethod Exception: %s", String.valueOf(e.getLocalizedMessage()));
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
        checkReady();
        try {
            Class<?> cls = BluetoothHeadset.class;
            Method method = cls.getMethod("disconnect", BluetoothDevice.class);
            // The disconnect result is only logged; no device callback is made.
            Object object = method.invoke(headsetProfile, device);
            LogUtils.d(TAG, "Disconnect hfp result: " + object);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.e(TAG, "getMethod Exception: %s", String.valueOf(e.getLocalizedMessage()));
        }
    }

    public BluetoothHeadset getProfile() {
        return headsetProfile;
    }

    /**
     * 更新蓝牙连接状态.
     *
     * @param address 设备地址
     * @return 蓝牙连接状态
     * @throws BluetoothException 蓝牙异常
     */
    public int updateConnection(String address) throws BluetoothException {
        // No MAC check comes first here; the address goes straight to getConnectionState, which
        // throws when Bluetooth or the proxy is not ready.
        int state = getConnectionState(address);
        AudioDeviceManager deviceManager = BluetoothManager.getInstance().getDeviceManager();
        final AudioDevice device = deviceManager.getDevice(address);

        // Example: state 2 posts CONNECT_BLUETOOTH even if no AudioDevice matches the address,
        // while 3 (DISCONNECTING) falls to default and is only forwarded.
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED:
                if (device != null) {
                    device.onHfpStateChanged(BluetoothProfile.STATE_CONNECTED);
                }
                DeviceBus.getInstance().postConnectionEvent(DeviceConnectionEvent.CONNECT_BLUETOOTH, address, null);
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                if (device != null) {
                    device.onHfpStateChanged(BluetoothProfile.STATE_DISCONNECTED);
                    // SPP is kept during an OTA update; otherwise it is released only if the
                    // stored A2DP state is 0. Example: HFP drops to 0 while A2DP is still 2, so
                    // SPP stays up and no disconnect event is posted.
                    if (device.getConnectionStates().isOtaUpdating()) {
                        LogUtils.i(TAG, "disconnectSppIfNecessary: isOtaUpdating, return");
                    } else if (device.getConnectionStates().getA2dpState() == BluetoothProfile.STATE_DISCONNECTED) {
                        LogUtils.i(TAG, "disconnectSppIfNecessary: disconnect");
                        device.releaseSpp();

                        DeviceBus.getInstance().postConnectionEvent(
                                DeviceConnectionEvent.DISCONNECT_BLUETOOTH, address, null);
                    }
                }
                break;
            default:
                if (device != null) {
                    device.onHfpStateChanged(state);
                }
                break;
        }
        return state;
    }

    /**
     * 查询蓝牙连接状态.
     *
     * @param address 蓝牙设备的地址
     * @return 连接状态
     * @throws BluetoothException 蓝牙异常
     */
    public int getConnectionState(String address) throws BluetoothException {
        // Always requires readiness and does no MAC validation; the address is passed to
        // getRemoteDevice as it is.
        checkReady();
        BluetoothDevice device = BluetoothManager.getInstance().getRemoteDevice(address);
        return headsetProfile.getConnectionState(device);
    }

    /**
     * 连接状态回调.
     *
     * @param intent 数据
     */
    public void onConnectionStateIntent(Intent intent) {
        BluetoothDevice device = null;
        try {
            device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        } catch (BadParcelableException e) {
            LogUtils.e(TAG, "BadParcelableException try");
            return;
        }

        // Only a null address is filtered out; an empty string still goes on to updateConnection.
        if (device == null || device.getAddress() == null) {
            return;
        }

        String address = device.getAddress();

        try {
            // Failures are logged and dropped, so callers of this method never see a
            // BluetoothException.
            updateConnection(address);
        } catch (BluetoothException e) {
            LogUtils.e(TAG, "Get device a2dp state failed");
        }
    }

    /**
     * 判断设备绑定是否允许.
     *
     * @param device 设备
     * @return true表示允许，false表示不允许
     */
    public boolean isConnectionAllowed(AudioDevice device) {
        // Skips checkReady and never throws; the current proxy, possibly still null, is passed as
        // it is.
        return BluetoothDeviceHelper.isSupportConnectionPolicy(headsetProfile, device.getDevice());
    }

    /**
     * 设置Hfp Profile，用于与蓝牙设备进行交互.
     *
     * @param headsetProfile headsetProfile
     */
    public void setProfile(BluetoothHeadset headsetProfile) {
        this.headsetProfile = headsetProfile;
    }

    /**
     * 设置蓝牙连接策略.
     *
     * @param isEnable true表示允许，false表示不允许
     * @throws BluetoothException 蓝牙异常
     */
    public void setConnectionPolicy(AudioDevice device, boolean isEnable) throws BluetoothException {
        checkReady();
        LogUtils.i(TAG, "%s setHfpConnectionPolicy isEnable: %s", BluetoothUtils.convertMac(device.getAddress()),
                isEnable);
        if (isEnable) {
            // When enabling, an already connected device just gets a CONNECTED callback and the
            // policy is not changed.
            if (getConnectionState(device.getAddress()) == BluetoothProfile.STATE_CONNECTED) {
                LogUtils.i(TAG, "HFP already connected");
                device.onHfpStateChanged(BluetoothProfile.STATE_CONNECTED);
                return;
            }
            // 判断设备蓝牙连接状态
            boolean res = BluetoothDeviceHelper.setConnectionPolicy(headsetProfile, device.getDevice(), true);
            // A false result from the policy call is reported to the device as -1.
            if (!res) {
                device.onHfpStateChanged(-1);
            }
        } else {
            // Disabling only logs the result; no device callback is made.
            boolean res = BluetoothDeviceHelper.setConnectionPolicy(headsetProfile, device.getDevice(), false);
            LogUtils.i(TAG, "Disconnect hfp result: %s", res);
        }
    }

    /**
     * volatile lets the double-checked locking in getInstance see a fully constructed instance.
     */
    private static volatile HfpHelper instance;
}
