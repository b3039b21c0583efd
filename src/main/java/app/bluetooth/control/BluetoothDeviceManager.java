/*
 * Routes the app's Bluetooth requests for audio devices, each named by a MAC string, to one shared
 * bluetooth layer, to the audio device registry that the layer owns, and to the A2DP and HFP
 * profile helpers. Listener and subscription calls act only on devices already in the registry;
 * for an unknown MAC they do nothing and report nothing. The connect, policy and policy-query
 * calls first add an unknown MAC through the synchronized addDevice, then look the device up
 * again. State queries read the device's connection-state holder, and for A2DP and HFP they ask
 * the profile helper when the holder gives -1. A single lazily created instance serves every
 * caller, so all callers share the registry and the layer.
 */
package app.bluetooth.control;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.DeviceInfoCallback;
import app.bluetooth.DeviceStateListener;
import app.bluetooth.model.BaseBluetoothDevice;
import app.bluetooth.model.ConnectionStateHolder;
import app.spp.SppDevice;
import audio.device.AudioDevice;
import audio.device.AudioDeviceManager;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BleManager;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothBondManager;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.bluetooth.profile.A2dpHelper;
import app.bluetooth.profile.BluetoothException;
import app.bluetooth.profile.HfpHelper;
import app.bluetooth.profile.ProfileListener;

/**
 * @title: 管理蓝牙设备相关操作
 */
public class BluetoothDeviceManager {
    private static final String TAG = "a";
    /**
     * Volatile, so the double-checked lookup in getInstance cannot hand another thread a reference
     * to an instance that is only partly built.
     */
    private static volatile BluetoothDeviceManager mInstance;

    /**
     * Fetched from the layer once, in the constructor. Every per-MAC lookup, add and removal in
     * this class goes through this one registry.
     */
    private final AudioDeviceManager mDeviceManager;
    private final BluetoothManager mBluetoothLayer = BluetoothManager.getInstance();

    private BluetoothDeviceManager() {
        // Field initializers run before the constructor body, so mBluetoothLayer is already set
        // when its device manager is read here.
        mDeviceManager = mBluetoothLayer.getDeviceManager();
    }

    /**
     * 单例模式
     *
     * @return BluetoothDeviceManager实例
     */
    public static BluetoothDeviceManager getInstance() {
        // The first, unlocked check skips the class lock on every call once the instance exists.
        // The second check inside the lock stops two threads that both saw null from each building
        // an instance.
        if (null == mInstance) {
            synchronized (BluetoothDeviceManager.class) {
                if (null == mInstance) {
                    mInstance = new BluetoothDeviceManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 添加BLE扫描结果监听
     *
     * @param mac      设备mac，作为监听标识
     * @param callback BLE扫描结果回调
     * @param allowWeakSignal 是否允许弱信号设备
     */
    public void addScanResultListener(String mac, BleManager.BleCallback callback, boolean allowWeakSignal) {
        // An empty mac or a null callback is ignored, and nothing reports that no listener was
        // added.
        if (!TextUtils.isEmpty(mac) && callback != null) {
            mBluetoothLayer.addScanResultListener(mac, callback, allowWeakSignal);
        }
    }

    /**
     * 注册高频监听
     *
     * @param mac      设备mac
     * @param viewTag  监听标签
     * @param consumer 实现监听的接口回调
     */
    public void registerHighFrequencyListener(String mac, String viewTag, Consumer<byte[]> consumer) {
        // The MAC goes through BluetoothUtils.convertMac before it is logged, instead of being
        // logged as it was passed in.
        LogUtils.i(TAG, "registerHighFrequencyListener , current Mac is %s, viewTag is %s",
                BluetoothUtils.convertMac(mac),
                viewTag);
        // Only a device already in the registry can be subscribed. An unknown MAC returns here
        // without being added and without any failure signal. The view tag is the key that
        // unregisterHighFrequencyListener later uses to drop this consumer.
        AudioDevice device = getDevice(mac);
        if (device == null) {
            return;
        }
        device.subscribeData(viewTag, consumer);
    }

    /**
     * 注册数据监听
     *
     * @param mac      设备mac
     * @param viewTag  监听标签
     * @param consumer 实现监听的接口回调
     */
    public void registerNotifyListener(String mac, String viewTag, INotifyListener consumer) {
        LogUtils.i(TAG, "registerNotifyListener , current Mac is %s, viewTag is %s", BluetoothUtils.convertMac(mac),
                viewTag);
        // Same lookup-then-act pattern as the high-frequency listener. The same view tag is what
        // the notify unregister methods take to undo this call.
        AudioDevice device = getDevice(mac);
        if (device == null) {
            return;
        }
        device.subscribeNotify(viewTag, consumer);
    }

    /**
     * 通过view tag注册设备状态监听接口
     *
     * @param deviceMac 设备地址
     * @param viewTag   view tag
     * @param consumer  实现接口的回调
     */
    public void addDeviceListener(String deviceMac, String viewTag, DeviceStateListener consumer) {
        // For an unknown MAC the listener is dropped silently. removeDeviceListener undoes this
        // with removeStateListener and the same tag.
        AudioDevice device = getDevice(deviceMac);
        if (device != null) {
            device.addStateListener(viewTag, consumer);
        }
    }

    /**
     * 注册spp监听
     *
     * @param mac      设备mac
     * @param viewTag  监听标签
     * @param consumer 实现监听的接口回调
     */
    public void registerSppNotifyListener(String mac, String viewTag, INotifyListener consumer) {
        LogUtils.i(TAG, "registerSppNotifyListener , current Mac is %s, viewTag is %s", BluetoothUtils.convertMac(mac),
                viewTag);
        // The registry returns the base device type. Only an SppDevice accepts notify listeners,
        // so a missing device, or a device of another type, is skipped without notice.
        BaseBluetoothDevice device = getSppDevice(mac);
        if (device instanceof SppDevice) {
            SppDevice sppDevice = (SppDevice) device;
            sppDevice.addNotifyListener(viewTag, consumer);
        }
    }

    /**
     * 注册连接状态监听
     *
     * @param deviceMac      设备地址
     * @param viewTag        view tag
     * @param stateListener 实现监听接口的回调
     */
    public boolean addConnectStateListener(String deviceMac, String viewTag, BluetoothStateListener stateListener) {
        // The result is whatever the device's addListener returns, and false when the MAC is not
        // registered, so a false result covers both cases.
        AudioDevice device = mDeviceManager.getDevice(deviceMac);
        if (device != null) {
            return device.addListener(viewTag, stateListener);
        }
        return false;
    }

    /**
     * 注册设备状态回调接口
     *
     * @param deviceMac 蓝牙设备地址
     * @param callback  设备状态回调实例
     */
    public void addConnectionListener(String deviceMac, final DeviceInfoCallback callback) {
        // The listener is keyed by MAC in the registry. removeDevice undoes it by calling
        // unregisterListener with the same MAC.
        if (TextUtils.isEmpty(deviceMac) || callback == null) {
            return;
        }
        mDeviceManager.registerListener(deviceMac, callback);
    }

    /**
     * Asks the device for its info (model, sub-model, versions); the reply goes to the listener.
     */
    public void queryCodecInfo(String deviceMac, IRspListener<DeviceInfo2> listener) {
        // This goes to the MbbCommand singleton rather than to the registry. The MAC is passed on
        // without the checkMac test that most methods here apply.
        MbbCommand.getInstance().queryCodecInfo(deviceMac, listener);
    }

    /**
     * 删除设备绑定
     *
     * @param deviceMac    设备mac
     * @param bondCallback 绑定回调
     * @return 是否成功删除绑定
     */
    public boolean removeBond(String deviceMac, BluetoothBondManager.BondStateListener bondCallback) {
        // The layer decides the returned flag and when bondCallback is called.
        return mBluetoothLayer.removeBond(deviceMac, bondCallback);
    }

    /**
     * 移除连接状态监听（addConnectStateListener注册的监听）
     *
     * @param mac     设备mac地址
     * @param viewTag view的标签
     * @return 总是返回true
     */
    public boolean unregisterViewTag(String mac, String viewTag) {
        // removeListener runs only for a registered MAC. True is returned either way, so the
        // result does not show whether any listener was removed.
        AudioDevice device = mDeviceManager.getDevice(mac);
        if (device != null) {
            device.removeListener(viewTag);
        }
        return true;
    }

    /**
     * 通过mac配置蓝牙策略
     *
     * @param mac      设备mac
     * @param isEnable 是否允许通道连接
     */
    public void setDeviceA2dpConnectPolicy(String mac, boolean isEnable) {
        // An invalid MAC stops here with a warning, before anything is added to the registry.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.w(TAG, "setDeviceA2dpConnectPolicy fail: mac is null or not regular");
            return;
        }
        // The policy call needs an AudioDevice, so an unknown MAC is first added. addDevice
        // repeats this check under its lock, so if two threads both pass this test, only one of
        // them adds the device.
        if (!mDeviceManager.getDevices().containsKey(mac)) {
            addDevice(mac);
        }
        AudioDevice device = mDeviceManager.getDevice(mac);
        try {
            // A BluetoothException is logged and not rethrown, so the caller gets no sign that the
            // policy was not applied.
            A2dpHelper.getInstance().setConnectionPolicy(device, isEnable);
        } catch (BluetoothException e) {
            LogUtils.e(TAG, "setDeviceA2dpConnectPolicy failed: %s", String.valueOf(e.getLocalizedMessage()));
        }
    }

    /**
     * 通过mac配置hfp蓝牙策略
     *
     * @param mac      设备mac
     * @param isEnable 是否允许通道连接
     */
    public void setDeviceHfpConnectPolicy(String mac, boolean isEnable) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.w(TAG, "setDeviceHfpConnectPolicy fail: mac is null or not regular");
            return;
        }
        // Same order as the A2DP variant: validate the MAC, add it if unknown, then pass the
        // device to HfpHelper.
        if (!mDeviceManager.getDevices().containsKey(mac)) {
            addDevice(mac);
        }
        AudioDevice device = mDeviceManager.getDevice(mac);
        try {
            HfpHelper.getInstance().setConnectionPolicy(device, isEnable);
        } catch (BluetoothException e) {
            LogUtils.e(TAG, "setDeviceHfpConnectPolicy failed: %s", String.valueOf(e.getLocalizedMessage()));
        }
    }

    /**
     * 设置SPP设备是否自动重连
     *
     * @param mac           设备mac
     * @param reConnectable 是否自动重连
     */
    public void setSppReconnectable(String mac, boolean reConnectable) {
        // The reconnect flag is mapped onto setDataChannelEnabled. An unknown MAC, or a device
        // that is not an SppDevice, is ignored.
        BaseBluetoothDevice device = getSppDevice(mac);
        if (device instanceof SppDevice) {
            ((SppDevice) device).setDataChannelEnabled(reConnectable);
        }
    }

    /**
     * 通过mac设置自动重连
     *
     * @param mac           设备mac
     * @param reConnectable 是否自动重连
     */
    public void setDeviceAutoConnect(String mac, boolean reConnectable) {
        // Unlike connectA2dp and connectHfp, this method does not add an unknown MAC, so it has no
        // effect until the device has been registered elsewhere.
        AudioDevice device = getDevice(mac);
        if (null == device) {
            return;
        }
        device.connect(reConnectable);
    }

    /**
     * 开启蓝牙设备扫描
     *
     * @return 是否成功开启扫描
     */
    public boolean startBleScan() {
        return mBluetoothLayer.startBleScan();
    }

    /**
     * 停止蓝牙扫描
     */
    public void stopBleScan() {
        // stopBleScan calls the layer's stopScan.
        mBluetoothLayer.stopScan();
    }

    /**
     * 移除多个高频通道监听
     *
     * @param mac     设备mac地址
     * @param viewTag view的标签
     */
    public void unregisterHighFrequencyListener(String mac, String viewTag) {
        AudioDevice device = getDevice(mac);
        if (null == device) {
            return;
        }
        // An unknown MAC returns above without effect. The tag must match the one given to
        // registerHighFrequencyListener.
        device.unsubscribeData(viewTag);
    }

    /**
     * 移除数据回调监听
     *
     * @param mac     设备mac
     * @param viewTag 移除这个tag对应的监听
     */
    public void unregisterNotifyListener(String mac, String viewTag) {
        AudioDevice device = getDevice(mac);
        if (null == device) {
            return;
        }
        device.removeNotifyListener(viewTag);

    }

    /**
     * 移除BLE数据监听标签
     *
     * @param deviceMac  mac地址
     * @param notifyView View Key
     */
    public boolean unregisterDataViewTag(String deviceMac, String notifyView) {
        // False is returned only for an unregistered MAC. For a registered one, true is returned
        // once removeDataListener has been called, whatever that call found.
        AudioDevice device = getDevice(deviceMac);
        if (device == null) {
            return false;
        }
        device.removeDataListener(notifyView);
        return true;
    }

    /**
     * 如果设备在设备管理中，就移除设备（不检查连接状态）
     *
     * @param deviceMac mac地址
     */
    public void unregisterDevice(String deviceMac) {
        // An invalid MAC returns at once. The device is dropped through the registry's
        // removeDevice without checking its connection state. This class's own removeDevice does
        // something different: it calls unregisterListener.
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        if (mDeviceManager.getDevices().containsKey(deviceMac)) {
            LogUtils.d(TAG, "Unregister device from bt control");
            mDeviceManager.removeDevice(deviceMac);
        }
    }

    /**
     * 移除BLE扫描结果监听
     *
     * @param deviceMac mac地址
     */
    public void removeScanResultListener(String deviceMac) {
        // The empty-MAC test matches the one in addScanResultListener, so adding and removing a
        // listener accept the same inputs.
        if (!TextUtils.isEmpty(deviceMac)) {
            mBluetoothLayer.removeScanResultListener(deviceMac);
        }
    }

    /**
     * 移除单个数据监听
     *
     * @param mac     设备mac
     * @param viewTag 移除这个tag对应的监听
     */
    public void unregisterNotifyViewTag(String mac, String viewTag) {
        AudioDevice device = getDevice(mac);
        if (null == device) {
            return;
        }
        device.unsubscribeNotify(viewTag);
    }

    /**
     * 移除设备状态监听
     *
     * @param mac     设备mac
     * @param viewTag 监听标签
     */
    public void removeDeviceListener(String mac, String viewTag) {
        AudioDevice device = getDevice(mac);
        if (null == device) {
            return;
        }
        device.removeStateListener(viewTag);
    }

    /**
     * 注销spp监听
     *
     * @param mac     设备mac
     * @param viewTag 注销当前View的监听
     */
    public void unregisterSppListener(String mac, String viewTag) {
        // Same instanceof gate as registerSppNotifyListener. Removing a tag from a device that is
        // not an SppDevice, or is unknown, does nothing.
        BaseBluetoothDevice device = getSppDevice(mac);
        if (device instanceof SppDevice) {
            SppDevice sppDevice = (SppDevice) device;
            sppDevice.removeNotifyListener(viewTag);
        }
    }

    /**
     * 移除设备
     *
     * @param mac 设备mac
     */
    public void removeDevice(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            // This is the counterpart of the registerListener call in addConnectionListener.
            // Removing the device from the registry is done by unregisterDevice instead.
            mDeviceManager.unregisterListener(mac);
        }
    }

    /**
     * 取消绑定过程
     *
     * @param mac 设备mac
     * @return 是否成功取消绑定过程
     */
    public boolean cancelBond(String mac) {
        return mBluetoothLayer.cancelBond(mac);
    }

    public void clearDeviceStore() {
        // Every device in the registry goes through releaseAll in one call.
        mDeviceManager.releaseAll();
    }

    /**
     * 连接A2DP
     *
     * @param destAddress 设备mac
     */
    public boolean connectA2dp(String destAddress) {
        // An invalid MAC gives false before anything is added to the registry.
        if (!BluetoothUtils.checkMac(destAddress)) {
            LogUtils.i(TAG, "mac is null or not regular");
            return false;
        }
        // An unknown MAC is added first, as in the policy setters. A null lookup afterwards makes
        // the method return false below.
        if (!mDeviceManager.getDevices().containsKey(destAddress)) {
            addDevice(destAddress);
        }
        AudioDevice device = mDeviceManager.getDevice(destAddress);
        if (device != null) {
            // True is returned as soon as connect returns without a BluetoothException. A thrown
            // exception is logged and turned into false.
            try {
                A2dpHelper.getInstance().connect(device);
            } catch (BluetoothException e) {
                LogUtils.e(TAG, "Try to connect device A2dp failed");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 和HFP连接
     *
     * @param address BLE mac地址
     */
    public boolean connectHfp(String address) {
        if (!BluetoothUtils.checkMac(address)) {
            LogUtils.i(TAG, "mac is null or not regular");
            return false;
        }
        // Same add-if-unknown step as connectA2dp, followed by the same null check on the device.
        if (!mDeviceManager.getDevices().containsKey(address)) {
            addDevice(address);
        }
        AudioDevice device = mDeviceManager.getDevice(address);
        if (device != null) {
            try {
                HfpHelper.getInstance().connect(device);
            } catch (BluetoothException e) {
                LogUtils.e(TAG, "Connect device hfp failed：%s", String.valueOf(e.getMessage()));
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 当app前台运行时才连接spp
     *
     * @param mac 设备mac
     */
    public void connectSppIfForeground(String mac) {
        // 当app前台运行时才连接
        if (!AppUtils.isAppForeground()) {
            // While the app is in the background, this method logs and returns without calling
            // connectSpp.
            LogUtils.d(TAG, "App is running on background. stop connecting SPP");
            return;
        }
        connectSpp(mac);
    }

    /**
     * 连接SPP
     *
     * @param mac 设备mac
     */
    public void connectSpp(String mac) {
        // Unlike the A2DP and HFP connects, an invalid MAC returns here silently, with no log.
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        if (!mDeviceManager.getDevices().containsKey(mac)) {
            addDevice(mac);
        }
        // getDeviceInterface returns the base device type, unlike getDevice, which the A2DP and
        // HFP paths use.
        BaseBluetoothDevice device = mDeviceManager.getDeviceInterface(mac);
        if (null != device) {
            LogUtils.i(TAG, "connect device [%s] spp", BluetoothUtils.convertMac(mac));
            device.isSocketOpen();
        }
    }

    /**
     * 发起设备绑定
     *
     * @param destAddress 设备mac
     * @param callback    绑定回调实例
     * @return 是否成功发起绑定
     */
    public boolean createBond(String destAddress, BluetoothBondManager.BondStateListener callback) {
        return mBluetoothLayer.createBond(destAddress, callback);
    }

    /**
     * 与a2dp断开连接
     *
     * @param mac 设备mac地址
     */
    public void disconnectA2dp(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        // The remote BluetoothDevice comes from the layer, not from the registry. Disconnecting
        // therefore neither needs a registered device nor adds one.
        BluetoothDevice device = mBluetoothLayer.getRemoteDevice(mac);
        try {
            A2dpHelper.getInstance().disconnect(device);
        } catch (BluetoothException e) {
            LogUtils.e(TAG, "Try to disconnect device A2dp failed");
        }
    }

    /**
     * 与Hfp断开连接
     *
     * @param mac 设备mac
     */
    public void disconnectHfp(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        // As with A2DP, a failed disconnect is only logged, and the method returns normally.
        BluetoothDevice device = mBluetoothLayer.getRemoteDevice(mac);
        try {
            HfpHelper.getInstance().disconnect(device);
        } catch (BluetoothException e) {
            LogUtils.e(TAG, "Disconnect device hfp failed");
        }
    }

    /**
     * 断开SPP通道
     *
     * @param mac 设备mac
     */
    public void disconnectSpp(String mac) {
        // A null lookup result also takes the else branch, because instanceof is false for null.
        BaseBluetoothDevice device = mDeviceManager.getDeviceInterface(mac);
        if (device instanceof SppDevice) {
            device.resetConnection();
        } else {
            LogUtils.d(TAG, "Cannot disconnect unregistered device");
        }
    }

    /**
     * 获取设备名称
     *
     * @param deviceMac 设备mac地址
     * @return 蓝牙设备名称
     */
    public String getDeviceAliasName(String deviceMac) {
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return "";
        }
        BluetoothDevice bluetoothDeviceInfo = BluetoothManager.getInstance().getRemoteDevice(deviceMac);
        if (null == bluetoothDeviceInfo) {
            return "";
        }
        try {
            // 通过反射调用getAliasName
            Method getAliasNameMethod = Class.forName("android.bluetooth.BluetoothDevice").getDeclaredMethod(
                    "getAliasName");
            Object object = getAliasNameMethod.invoke(bluetoothDeviceInfo);
            // A result that is not a String, including null, also gives an empty name.
            if (object instanceof String) {
                return (String) object;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                | ClassNotFoundException e) {
            LogUtils.w(TAG, "resetName fail:%s", e.getMessage());
        }

        return "";
    }

    /**
     * 获取设备
     *
     * @param deviceMac 设备mac
     * @return 设备
     */
    public AudioDevice getDevice(String deviceMac) {
        // This is a plain registry lookup and never adds a device. Callers in this class treat a
        // null result as an unregistered MAC.
        return mDeviceManager.getDevice(deviceMac);
    }

    /**
     * 获取a2dp代理对象
     *
     * @return bluetoothA2dp
     */
    public BluetoothA2dp getA2dpProfile() {
        return A2dpHelper.getInstance().getProfile();
    }

    /**
     * 获取所有已配对的设备名称
     *
     * @return 蓝牙地址
     */
    public Set<String> getBondedDeviceAddresses() {
        Set<BluetoothDevice> bondedDevices;

        // 获取已配对设备列表，需要android.permission.BLUETOOTH_CONNECT权限
        try {
            // A SecurityException, raised when the connect permission is missing, is turned into
            // an empty set rather than passed to the caller.
            bondedDevices = BluetoothBondManager.getInstance().getBondedDevices();
        } catch (SecurityException e) {
            LogUtils.e(TAG, " Need android.permission.BLUETOOTH_CONNECT permission");
            // The empty results are the immutable Collections.emptySet, while a filled result is a
            // new HashSet. Adding to an empty result throws UnsupportedOperationException.
            return Collections.emptySet();
        }
        if (bondedDevices == null) {
            return Collections.emptySet();
        }
        Set<String> addressSet = new HashSet<>();
        // Null entries and addresses that fail checkMac are dropped. Example: bonded devices {A
        // with a valid address, null, B with an invalid address} give {A's address}. Duplicate
        // addresses collapse in the set.
        for (BluetoothDevice device : bondedDevices) {
            if (device != null && BluetoothUtils.checkMac(device.getAddress())) {
                addressSet.add(device.getAddress());
            }
        }
        return addressSet;
    }

    /**
     * 获取A2dp连接状态
     *
     * @param mac 设备mac
     * @return 连接状态
     */
    public int getA2dpConnectState(String mac) {
        // An invalid MAC gives -2 without consulting the registry.
        if (!BluetoothUtils.checkMac(mac)) {
            return -2;
        }

        // getDeviceStates never returns null: an unknown MAC gets a new holder, so it goes through
        // the same checks as a registered one.
        ConnectionStateHolder stateHolder = this.getDeviceStates(mac);

        // Any holder value other than -1 is returned as is. Only -1 leads to asking the helper.
        if (stateHolder.getA2dpState() != -1) {
            return stateHolder.getA2dpState();
        }

        // If the helper throws, the exception is logged and this initial 0 is returned.
        int state = 0;
        try {
            state = A2dpHelper.getInstance().updateConnection(mac);
        } catch (BluetoothException e) {
            LogUtils.e(TAG, "Get device a2dp failed");
        }
        return state;
    }

    /**
     * 获取hfp连接状态
     *
     * @param mac 设备mac
     * @return 连接状态
     */
    public int getHfpConnectState(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return -2;
        }
        ConnectionStateHolder stateHolder = this.getDeviceStates(mac);

        if (stateHolder.getHfpState() != -1) {
            return stateHolder.getHfpState();
        }

        // Same fallback as getA2dpConnectState: the holder value unless it is -1, then the
        // helper's result, or 0 on an exception.
        int state = 0;
        try {
            state = HfpHelper.getInstance().updateConnection(mac);
        } catch (BluetoothException e) {
            LogUtils.e(TAG, "Get device hfp failed");
        }
        return state;
    }

    /**
     * 获取当前SPP的连接状态
     *
     * @param mac 设备mac
     * @return 连接状态
     */
    public int getSppConnectState(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return -2;
        }
        ConnectionStateHolder stateHolder = this.getDeviceStates(mac);
        // Unlike A2DP and HFP, there is no helper fallback: the holder's data-channel value is
        // returned whatever it is.
        return stateHolder.getDataChannelState();
    }

    /**
     * 获取设备各个通道的连接状态
     *
     * @param deviceMac 设备mac
     * @return 各个通道的连接状态
     */
    public ConnectionStateHolder getDeviceStates(String deviceMac) {
        try {
            AudioDevice device = getDevice(deviceMac);
            if (device == null) {
                // The exception is thrown and caught inside this method, so the unknown-device
                // case and any BluetoothException from getConnectionStates share one path: log,
                // then return a new holder.
                throw new BluetoothException("Trying to get unknown device's state");
            }
            return device.getConnectionStates();
        } catch (BluetoothException e) {
            LogUtils.e(TAG, "Cannot get states of unregistered device");
            return new ConnectionStateHolder();
        }
    }

    /**
     * 获取SPP设备对象
     *
     * @param mac 设备mac
     * @return SPP设备
     */
    public BaseBluetoothDevice getSppDevice(String mac) {
        // Callers get the base type and check for an SppDevice with instanceof before using
        // SPP-only methods.
        return mDeviceManager.getDeviceInterface(mac);
    }

    /**
     * 初始化蓝牙
     *
     * @param context         上下文
     * @param profileListener 监听接口
     */
    public void initBluetooth(Context context, ProfileListener profileListener) {
        // Delegates to the layer's init with the caller's context and profile listener.
        mBluetoothLayer.init(context, profileListener);
    }

    /**
     * 判断对应设备是否是配对状态
     *
     * @param mac 设备mac
     * @return 设备是否配对
     */
    public boolean isDeviceBonded(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.w(TAG, "mac not availd");
            return false;
        }
        // The whole bonded set is rebuilt on each call. contains uses String equality, so the
        // MAC's letter case must match the address as the bonded device reports it.
        Set<String> mPairedDevicesSet = getBondedDeviceAddresses();
        if (mPairedDevicesSet != null) {
            return mPairedDevicesSet.contains(mac);
        }
        return false;
    }

    /**
     * 判断对应设备是否为连接状态
     *
     * @param mac 设备mac
     * @return 判断结果
     */
    public boolean isDeviceConnected(String mac) {
        AudioDevice device = getDevice(mac);
        if (device == null) {
            return false;
        }
        try {
            // A helper is asked only when the holder gives -1, and its return value is discarded.
            // The answer comes from re-reading the holder's isAnyProfileConnected after both
            // checks.
            if (device.getConnectionStates().getA2dpState() == -1) {
                A2dpHelper.getInstance().updateConnection(mac);
            }
            if (device.getConnectionStates().getHfpState() == -1) {
                HfpHelper.getInstance().updateConnection(mac);
            }
            return device.getConnectionStates().isAnyProfileConnected();
        } catch (BluetoothException e) {
            // A BluetoothException from any of these calls gives false, the same as an unknown
            // device.
            LogUtils.e(TAG, "Trying to get a2dp/hfp failed");
            return false;
        }
    }

    /**
     * 获取是否允许连接A2dp
     *
     * @param mac 设备mac
     * @return 策略
     */
    public boolean isA2dpConnectionAllowed(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.w(TAG, "setDeviceA2dpConnectPolicy fail: mac is null or not regular");
            return false;
        }
        // This query has a side effect: an unknown MAC is added to the registry before the helper
        // is asked.
        if (!mDeviceManager.getDevices().containsKey(mac)) {
            addDevice(mac);
        }
        AudioDevice device = mDeviceManager.getDevice(mac);
        // The allowed flag is whatever the helper reports for the registry's device.
        return A2dpHelper.getInstance().isConnectionAllowed(device);
    }

    /**
     * 获取是否允许连接Hfp
     *
     * @param mac 设备mac
     * @return 策略
     */
    public boolean isHfpConnectionAllowed(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.w(TAG, "setDeviceA2dpConnectPolicy fail: mac is null or not regular");
            return false;
        }
        if (!mDeviceManager.getDevices().containsKey(mac)) {
            // This query registers the mac as a device if it was unknown, the same as isA2dpConnectionAllowed.
            addDevice(mac);
        }
        AudioDevice device = mDeviceManager.getDevice(mac);
        return HfpHelper.getInstance().isConnectionAllowed(device);
    }

    /**
     * 添加设备
     *
     * @param mac 指定设备
     */
    public synchronized void addDevice(String mac) {
        // Invalid MACs are dropped here as well, so callers that skipped checkMac still never add
        // one.
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        // Calling this for an already known mac is a no-op. Calls are serialised: threads that
        // add the same new mac at once (the device card's validations) would each add a device,
        // and each device opens the headset's link.
        if (!mDeviceManager.getDevices().containsKey(mac)) {
            // The registry's own addDevice runs only for a MAC absent at the time of the locked
            // check.
            mDeviceManager.addDevice(mac);
        }
    }
}
