/*
 * Acts as the central Bluetooth singleton. init keeps the application context, registers a
 * BluetoothActionReceiver once and requests the A2DP and HFP profile proxies. The ServiceListener
 * stores each proxy in A2dpHelper or HfpHelper, records service availability in profileState,
 * refreshes the AudioDeviceManager and fans ProfileEvents out to registered ProfileListeners, with
 * global events on DeviceBus. Package-private handlers for ACL and adapter-state broadcasts update
 * the per-address AudioDevice objects and post connection or global events. isReady gates on this
 * state, and thin wrappers pass pairing to BluetoothBondManager and BLE scanning to
 * BleDiscoveryHelper.
 */
package com.huawei.audiodevicekit.brabevia.layer.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BadParcelableException;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.device.DeviceBus;
import com.huawei.audiodevicekit.kitutils.device.DeviceConnectionEvent;
import com.huawei.audiodevicekit.kitutils.device.GlobalEvent;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bluetooth.profile.A2dpHelper;
import app.bluetooth.profile.ConnectManager;
import app.bluetooth.profile.ConnectionStates;
import app.bluetooth.profile.HfpHelper;
import app.bluetooth.profile.ProfileEvent;
import app.bluetooth.profile.ProfileListener;

import audio.device.AudioDevice;
import audio.device.AudioDeviceManager;

/**
 * Bluetooth Manager
 *
 */
public class BluetoothManager {
    private static final String TAG = "BluetoothManager";
    /**
     * The singleton holds a Context; init stores the application context, which lives as long as
     * the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile BluetoothManager instance = null;
    /**
     * Null until init runs; startBleScan refuses to scan while it is null.
     */
    private Context context;
    /**
     * Filled lazily by getAdapter; isBluetoothEnabled, setBluetoothEnabled and isReady read the
     * field directly, so they return false until getAdapter or init has run.
     */
    private BluetoothAdapter adapter;
    private BluetoothActionReceiver actionReceiver;

    /**
     * Copy-on-write so notifyProfileEvent can iterate while listeners are added or removed,
     * including from inside a callback.
     */
    private final List<ProfileListener> profileListeners = new CopyOnWriteArrayList<>();
    // Profile Listener
    private final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                LogUtils.d(TAG, "A2DP service on");
                // The helper, the state and the refresh are only set for a proxy of the expected
                // type, but the ready event below is posted either way.
                if (proxy instanceof BluetoothA2dp) {
                    A2dpHelper.getInstance().setProfile((BluetoothA2dp) proxy);
                    profileState.setA2dpState(0);
                    notifyProfileEvent(ProfileEvent.A2DP_PROFILE_SERVICE_EVENT, 0);
                    deviceManager.refreshA2dp();
                }

                // A2DP service is ready.
                DeviceBus.getInstance().postGlobalEvent(GlobalEvent.A2DP_PROFILE_READY);
            } else if (profile == BluetoothProfile.HEADSET) {
                LogUtils.d(TAG, "HFP service on");
                if (proxy instanceof BluetoothHeadset) {
                    HfpHelper.getInstance().setProfile((BluetoothHeadset) proxy);
                    profileState.setHfpState(0);
                    notifyProfileEvent(ProfileEvent.HFP_PROFILE_SERVICE_EVENT, 0);
                    deviceManager.refreshHfp();
                }

                // HFP service is ready.
                DeviceBus.getInstance().postGlobalEvent(GlobalEvent.HFP_PROFILE_READY);
            } else {
                LogUtils.d(TAG, "profile = " + profile);
            }
            LogUtils.d(TAG, "onServiceConnected");
            // Sent after a service connection once both the A2DP and HFP services are available.
            if (profileState.getA2dpState() == 0 && profileState.getHfpState() == 0) {
                notifyProfileEvent(ProfileEvent.INITIALIZATION_EVENT, 0);
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            // Setting 1 makes isReady false until the service reconnects; no DeviceBus event is
            // posted on disconnection.
            if (profile == BluetoothProfile.A2DP) {
                profileState.setA2dpState(1);
                notifyProfileEvent(ProfileEvent.A2DP_PROFILE_SERVICE_EVENT, 1);
            } else if (profile == BluetoothProfile.HEADSET) {
                profileState.setHfpState(1);
                notifyProfileEvent(ProfileEvent.HFP_PROFILE_SERVICE_EVENT, 1);
            } else {
                LogUtils.d(TAG, "profile = " + profile);
            }
        }
    };

    /**
     * A2DP and HFP entries track profile service availability (0 up, 1 down, and STATE_CONNECTED,
     * the start value, until the service first connects); the SPP entry holds the raw adapter
     * state from broadcasts.
     */
    private final ConnectionStates profileState = new ConnectionStates();
    private final AudioDeviceManager deviceManager;

    /**
     * Passes unless ContextUtils.isAudioAccessoryManagerApp reports true and ConnectManager has
     * not been initialized; init performs that initialization in that case.
     */
    private boolean checkPermissions() {
        return !ContextUtils.isAudioAccessoryManagerApp(context) || ConnectManager.getInstance().isInitialized();
    }

    private BluetoothManager() {
        // Created once with the singleton and final, so every caller shares the same device
        // registry.
        deviceManager = new AudioDeviceManager();
    }


    /**
     * BluetoothManager singleton
     *
     * @return BluetoothManager singleton
     */
    public static BluetoothManager getInstance() {
        if (instance == null) {
            synchronized (BluetoothManager.class) {
                if (instance == null) {
                    instance = new BluetoothManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获得 AudioDeviceManager 对象
     *
     * @return AudioDeviceManager 对象
     */
    public AudioDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /**
     * 获得蓝牙适配器对象
     *
     * @return 蓝牙适配器对象
     */
    public BluetoothAdapter getAdapter() {
        // getDefaultAdapter returns null on hardware without Bluetooth; the field then stays null
        // and the lookup is retried on the next call.
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }

        return adapter;
    }

    /**
     * 获得远程蓝牙设备
     *
     * @param address 远程蓝牙设备的 MAC 地址
     * @return 远程蓝牙设备
     */
    public BluetoothDevice getRemoteDevice(String address) {
        if (adapter == null) {
            getAdapter();
        }

        return adapter.getRemoteDevice(address);
    }

    /**
     * 获得已经连接的设备列表
     *
     * @return 已经连接的设备列表
     */
    public List<String> getConnectedDevices() {
        // Example: when the lookup fails it returns ["Exception"], which is turned into an empty
        // list, so callers cannot tell a failure from no connected devices.
        List<String> devices = getConnectedDevicesOrFallback("Exception");
        // a single fallback marker means the lookup failed
        if (devices.size() == 1 && "Exception".equals(devices.get(0))) {
            devices.clear();
        }
        return devices;
    }

    /**
     * Collects the addresses of bonded devices that report being connected, using reflection on
     * the non-public getConnectionState and isConnected. If the adapter is not in STATE_CONNECTED,
     * the bonded set is null or reflection throws, it returns a one-element list holding
     * fallbackString instead. Empty and duplicate addresses are skipped. It uses getDefaultAdapter
     * directly rather than the cached field.
     */
    public List<String> getConnectedDevicesOrFallback(String fallbackString) {
        List<String> deviceList = new ArrayList<>();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Method getConnectionState = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            getConnectionState.setAccessible(true);
            int state = (int) getConnectionState.invoke(bluetoothAdapter);
            // Any adapter connection state other than STATE_CONNECTED returns the marker without
            // looking at bonded devices.
            if (state != BluetoothAdapter.STATE_CONNECTED) {
                LogUtils.w(TAG, "getConnectedDevicesInner state %s", state);
                deviceList.add(fallbackString);
                return deviceList;
            }
            Set<BluetoothDevice> deviceSet = bluetoothAdapter.getBondedDevices();
            if (deviceSet == null) {
                LogUtils.w(TAG, "getConnectedDevicesInner devices is null");
                deviceList.add(fallbackString);
                return deviceList;
            }
            for (BluetoothDevice device : deviceSet) {
                Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected");
                getConnectionState.setAccessible(true);
                Object invoke = isConnected.invoke(device);
                // Only a Boolean true counts; any other result leaves the device out.
                if (invoke instanceof Boolean && (boolean) invoke) {
                    String address = device.getAddress();
                    if (!TextUtils.isEmpty(address) && !deviceList.contains(address)) {
                        deviceList.add(address);
                    }
                }
            }
            LogUtils.d(TAG, "getConnectedDevicesInner deviceList's size:" + deviceList.size());
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException e) {
            LogUtils.w(TAG, "getConnectedDevicesInner exception");
            // Clearing discards addresses gathered before the exception, so the marker is the only
            // element returned.
            deviceList.clear();
            deviceList.add(fallbackString);
        }
        return deviceList;
    }

    /**
     * 提供蓝牙模块使用的 Context
     *
     * @return 蓝牙模块使用的 Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * set 蓝牙模块使用的 Context
     *
     * @param context 蓝牙模块使用的 Context
     */
    private void setContext(Context context) {
        // Only init calls this, always with the application context.
        this.context = context;
    }

    /**
     * 处理来自于系统的蓝牙设备建立 ACL/断开 ACL 的广播
     *
     * @param intent       包含 "android.bluetooth.device.extra.DEVICE" 数据
     * @param isAclConnect 是否是建立 ACL
     */
    void handleAclStateChange(Intent intent, boolean isAclConnect) {
        BluetoothDevice btDevice;
        try {
            btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        } catch (BadParcelableException e) {
            LogUtils.e(TAG, "BadParcelableException try");
            return;
        }

        // An intent without a device or address is dropped silently.
        if (btDevice == null || btDevice.getAddress() == null) {
            return;
        }

        String address = btDevice.getAddress();
        // checkMac rejects malformed addresses before any AudioDevice is registered, so this path
        // adds no entry for them.
        if (!BluetoothUtils.checkMac(address)) {
            LogUtils.e(TAG, "Invalid address from system broadcast");
            return;
        }

        // Connect and disconnect both register an unknown address, so the lookup below normally
        // finds a device; it is still null-checked.
        if (!deviceManager.getDevices().containsKey(address)) {
            LogUtils.d(TAG, "Register device to sys manager = " + BluetoothUtils.convertMac(address));
            deviceManager.addDevice(address);
        }

        // Logged for disconnects as well as connects.
        LogUtils.d(TAG, "Device ACL connected mac = " + BluetoothUtils.convertMac(address));

        AudioDevice device = deviceManager.getDevice(address);

        if (isAclConnect) { // ACL 建立
            if (device != null) {
                device.onAclStateChanged(BluetoothProfile.STATE_CONNECTED);
            }

            // Device ACL connected
            DeviceBus.getInstance().postConnectionEvent(DeviceConnectionEvent.CONNECT_BLUETOOTH, address, null);
        } else { // ACL 断开
            if (device != null) {
                int states = device.getConnectionStates().getA2dpState();
                int hfpState = device.getConnectionStates().getHfpState();

                // Example: A2DP CONNECTED (2) and HFP DISCONNECTED (0) resets both profiles and
                // posts DISCONNECT_BLUETOOTH; if both are already 0, only the ACL update and the
                // BR event follow.
                if (states != BluetoothProfile.STATE_DISCONNECTED
                        || hfpState != BluetoothProfile.STATE_DISCONNECTED) {
                    // HFP is reset before A2DP.
                    device.onHfpStateChanged(BluetoothProfile.STATE_DISCONNECTED);
                    device.onA2dpStateChanged(BluetoothProfile.STATE_DISCONNECTED);

                    // Device disconnected.
                    DeviceBus.getInstance().postConnectionEvent(
                            DeviceConnectionEvent.DISCONNECT_BLUETOOTH, address, null);
                }

                // For a known device the ACL state and the BR disconnect event always follow,
                // after any profile events.
                device.onAclStateChanged(BluetoothProfile.STATE_DISCONNECTED);
                // Device ACL disconnected
                DeviceBus.getInstance().postConnectionEvent(DeviceConnectionEvent.DISCONNECT_BR_BLUETOOTH, address,
                    null);
            }
        }
    }

    /**
     * 处理蓝牙适配器 adapter state 发生变化后的信息的广播
     *
     * @param intent 包含 "android.bluetooth.adapter.extra.STATE" 数据
     */
    @SuppressLint("NewApi")
    void handleAdapterStateChange(Intent intent) {
        if (intent == null) {
            LogUtils.w(TAG, "null bt intent, abort handle.");
            return;
        }

        // A missing extra yields 0, which matches no case below, so it is only stored.
        int adapterState = 0;
        try {
            adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        } catch (BadParcelableException e) {
            LogUtils.e(TAG, "BadParcelableException try");
            return;
        }
        // Stored before the switch, for every value, including ones the switch ignores.
        profileState.setSppState(adapterState);

        switch (adapterState) {
            case BluetoothAdapter.STATE_TURNING_ON: // 蓝牙模块正在开启
                LogUtils.i(TAG, "[Bluetooth Status]: Turning ON");
                break;
            case BluetoothAdapter.STATE_TURNING_OFF: // 蓝牙模块正在关闭
                LogUtils.i(TAG, "[Bluetooth Status]: Turning OFF");
                // Listeners get adapter state 1 here and again on STATE_OFF, so a normal shutdown
                // reports it twice.
                notifyProfileEvent(ProfileEvent.BLUETOOTH_ADAPTER_EVENT, 1);
                break;
            case BluetoothAdapter.STATE_ON: // 蓝牙模块正常开启
                LogUtils.i(TAG, "[Bluetooth Status]: Turned ON");
                notifyProfileEvent(ProfileEvent.BLUETOOTH_ADAPTER_EVENT, 0);

                // Bluetooth adapter is ready.
                DeviceBus.getInstance().postGlobalEvent(GlobalEvent.BLUETOOTH_ADAPTER_READY);
                break;
            case BluetoothAdapter.STATE_OFF: // 蓝牙模块关闭
                LogUtils.i(TAG, "[Bluetooth Status]: Turned OFF");
                // Device states are reset before listeners and DeviceBus are told the adapter is
                // off.
                deviceManager.resetDeviceStates();
                notifyProfileEvent(ProfileEvent.BLUETOOTH_ADAPTER_EVENT, 1);

                // Bluetooth adapter is off
                DeviceBus.getInstance().postGlobalEvent(GlobalEvent.Bluetooth_ADAPTER_OFF);
                break;
            default:
                break;
        }
    }

    /**
     * 判断手机蓝牙是否开启
     *
     * @return 蓝牙开关的状态
     */
    public boolean isBluetoothEnabled() {
        // A missing Bluetooth permission surfaces as SecurityException and is reported as
        // disabled.
        if (adapter == null) {
            return false;
        }

        try {
            return adapter.isEnabled();
        } catch (SecurityException e) {
            LogUtils.d(TAG, "permission is null==");
            return false;
        }
    }

    /**
     * 设置蓝牙开关
     *
     * @param status 蓝牙开关的状态
     * @return 是否设置蓝牙开关成功
     */
    public boolean setBluetoothEnabled(boolean status) {
        if (adapter != null) {
            if (status) {
                // The result says whether the request was accepted; the actual change arrives
                // later through the adapter-state broadcast.
                return adapter.enable();
            } else {
                return adapter.disable();
            }
        }
        return false;
    }

    /**
     * 确认 Bluetooth Manager 是否初始化完毕
     *
     * @return Bluetooth Manager 是否初始化完毕
     */
    public synchronized boolean isReady() {
        // Ready needs an adapter, both A2DP and HFP services up (state 0), and checkPermissions to
        // pass.
        if (adapter == null) {
            return false;
        }
        if (profileState.getA2dpState() != 0) {
            return false;
        }
        if (profileState.getHfpState() != 0) {
            return false;
        }
        if (getDeviceManager() == null) {
            return false;
        }
        return checkPermissions();
    }

    @SuppressLint("NewApi")
    public boolean startBleScan() {
        // Scanning needs the adapter enabled and a context stored by init; otherwise false is
        // returned without scanning.
        if (isBluetoothEnabled()) {
            if (context == null) {
                return false;
            }
            return BleDiscoveryHelper.getInstance().startScan(context);
        }
        return false;
    }

    @SuppressLint("NewApi")
    public void stopScan() {
        BleDiscoveryHelper.getInstance().stopScan();
    }

    public void addProfileListener(ProfileListener listener) {
        if (listener != null) {
            profileListeners.add(listener);
        }
    }

    public void removeProfileListener(ProfileListener listener) {
        if (listener != null) {
            profileListeners.remove(listener);
        }
    }

    /**
     * Dispatch runs synchronously on the caller's thread, in registration order.
     */
    public void notifyProfileEvent(ProfileEvent event, int state) {
        for (ProfileListener pl : profileListeners) {
            if (pl != null) {
                pl.onProfileEvent(event, state);
            }
        }
    }

    /**
     * initialize and register listeners
     *
     * @param context  context
     * @param listener profile callback listener
     */
    public void init(Context context, ProfileListener listener) {
        // Added first so the listener also hears the proxy events requested below. On the ready
        // path a null listener gets nothing, and INITIALIZATION_EVENT goes to every registered
        // listener, not just the new one.
        addProfileListener(listener);
        if (isReady()) {
            if (listener != null) {
                listener.onProfileEvent(ProfileEvent.BLUETOOTH_ADAPTER_EVENT, 0);
                notifyProfileEvent(ProfileEvent.INITIALIZATION_EVENT, 0);
            }
            return;
        }
        getAdapter();
        // Stored as the application context so the long-lived singleton keeps no shorter-lived
        // context.
        setContext(context.getApplicationContext());

        // The receiver is registered once, with the application context, however often init runs;
        // the proxies below are requested on every call made while not ready.
        if (actionReceiver == null) {
            actionReceiver = new BluetoothActionReceiver();
            actionReceiver.register(this.context, true);
        }

        LogUtils.d(TAG, "init a2dp & hfp profile service");
        // Results arrive asynchronously in profileListener; isReady stays false until both
        // services have connected.
        adapter.getProfileProxy(this.context, profileListener, BluetoothProfile.A2DP);
        adapter.getProfileProxy(this.context, profileListener, BluetoothProfile.HEADSET);

        // In this case checkPermissions only passes once ConnectManager is initialized, which
        // happens here.
        if (ContextUtils.isAudioAccessoryManagerApp(context)) {
            ConnectManager.getInstance().init(context);
        }
    }

    /**
     * 添加BLE扫描结果监听
     *
     * @param deviceAddress device address
     * @param listener      para
     * @param allowWeakSignal If weak signal devices are allowed
     */
    public void addScanResultListener(String deviceAddress, BleDiscoveryHelper.ScanResultListener listener, boolean allowWeakSignal) {
        // An empty address or a null listener is ignored.
        if (TextUtils.isEmpty(deviceAddress) || listener == null) {
            return;
        }
        BleDiscoveryHelper.getInstance().addListener(deviceAddress, listener, allowWeakSignal);
    }

    /**
     * 移除BLE扫描结果监听
     *
     * @param deviceAddress device address
     */
    public void removeScanResultListener(String deviceAddress) {
        if (TextUtils.isEmpty(deviceAddress)) {
            return;
        }
        BleDiscoveryHelper.getInstance().removeListener(deviceAddress);
    }

    /**
     * 配对设备
     *
     * @param para     parameter
     * @param listener listener
     * @return bond state
     */
    public boolean createBond(String para, BluetoothBondManager.BondStateListener listener) {
        // Resolves the address through getRemoteDevice, which throws IllegalArgumentException for
        // an invalid MAC string.
        BluetoothDevice device = BluetoothManager.getInstance().getRemoteDevice(para);
        return BluetoothBondManager.getInstance().createBond(device, listener);
    }

    /**
     * 取消蓝牙设备配对
     *
     * @param para parameter
     * @return cancel result
     */
    public boolean removeBond(String para, BluetoothBondManager.BondStateListener listener) {
        // The listener only hears a result when the device is currently bonded and removal is
        // attempted.
        BluetoothDevice device = BluetoothManager.getInstance().getRemoteDevice(para);
        return BluetoothBondManager.getInstance().removeBond(device, listener);
    }

    /**
     * cancel bond process
     *
     * @param para parameter
     * @return cancel result
     */
    public boolean cancelBond(String para) {
        // Has an effect only while the device is bonding; otherwise false is returned.
        BluetoothDevice device = BluetoothManager.getInstance().getRemoteDevice(para);
        return BluetoothBondManager.getInstance().cancelBondProcess(device);
    }

    /**
     * 判断设备是否支持 ble
     *
     * @param context 允许操作的上下文
     * @return true means support BLE, false means not
     */
    public boolean supportsBle(Context context) {
        Context appContext = context.getApplicationContext();
        // Returns false when no application context or package manager is available, instead of
        // failing.
        if (appContext == null) {
            return false;
        }
        PackageManager packageManager = appContext.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
