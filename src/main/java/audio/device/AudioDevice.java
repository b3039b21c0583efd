/*
 * Wraps one remote Bluetooth device, found by address, and keeps its A2DP, HFP, ACL, bond and
 * data-channel states in a ConnectionStateHolder, relaying changes to two tag-keyed listener maps.
 * The on*StateChanged callbacks store the new state first, then check for disconnection and queue
 * a BluetoothStateListener notification on the single-thread notifyService. DeviceStateListeners
 * are called on the caller's thread, or 100 ms later on threadService for data-channel changes.
 * connect() checks the adapter and the bond, then runs connectTask on threadService, which asks
 * the A2DP and HFP helpers to connect, retrying every 200 ms. Data and notify subscriptions are
 * forwarded by tag to both the HFP data channel and the SPP handler.
 */
package audio.device;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.DataChannelListener;
import app.bluetooth.DeviceStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.model.ConnectionStateHolder;
import app.bluetooth.profile.A2dpHelper;
import app.bluetooth.profile.BluetoothException;
import app.bluetooth.profile.HfpHelper;
import app.spp.SppDevice;
import brabevia.channel.BluetoothDataChannel;

public class AudioDevice {

    private static final String TAG = "AudioDevice";
    /**
     * BluetoothStateListeners keyed by tag; notifyA2dp, notifyAcl, notifyBond and notifyHfp call
     * them on notifyService, so they never run on the thread that reported the state change.
     */
    private final ConcurrentHashMap<String, BluetoothStateListener> listeners;
    private final ConcurrentHashMap<String, DataChannelListener> dataListeners;
    private final BluetoothDevice device;
    /**
     * DeviceStateListeners keyed by tag; they receive DeviceState values on whatever thread calls
     * notifyDeviceStateChanged, including threadService for delayed data-channel events.
     */
    private final ConcurrentHashMap<String, DeviceStateListener> deviceStateListeners;
    private final ConnectionStateHolder connectionStates;
    private final BluetoothDataChannel hfpHandler;
    private final SppDevice sppHandler;
    /**
     * A single thread runs connectTask and every delayed state notification, so none of these
     * overlap one another.
     */
    private final ScheduledExecutorService threadService;
    private final ExecutorService connectService;
    private final ExecutorService notifyService;
    private final ExecutorService stateService;
    /**
     * Count of connect attempts in the current retry chain; it is read and written only inside
     * connectTask, which runs on threadService's one thread.
     */
    private int retryTime = 0;

    public AudioDevice(String address) {
        device = BluetoothManager.getInstance().getRemoteDevice(address);
        connectionStates = new ConnectionStateHolder();
        listeners = new ConcurrentHashMap<>();
        dataListeners = new ConcurrentHashMap<>();
        threadService = new ScheduledThreadPoolExecutor(1);
        // With zero core threads, a maximum of one and an unbounded queue, at most one worker
        // exists, so queued notifications run one at a time in submission order; the idle worker
        // exits after 5 s and is recreated on the next submit.
        notifyService = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        connectService = new ThreadPoolExecutor(0, 1, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // A fixed single thread that never times out; this class only hands it out through
        // getStateService.
        stateService = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        sppHandler = new SppDevice(this);
        hfpHandler = new BluetoothDataChannel(this);
        deviceStateListeners = new ConcurrentHashMap<>();
    }

    /**
     * Iterating the values of a ConcurrentHashMap lets listeners be added or removed during a
     * notification without a ConcurrentModificationException.
     */
    private void notifyDeviceStateChanged(DeviceState state) {
        LogUtils.i(TAG, "handlingEvent:listener size:%s", deviceStateListeners.size());
        for (DeviceStateListener listener : deviceStateListeners.values()) {
            if (listener != null) {
                listener.onDeviceStateChanged(state);
            }
        }
    }

    /**
     * The state is read from the holder when this task runs, not when it was queued, so two quick
     * A2DP changes can both report the later value.
     */
    private void notifyA2dp() {
        if (getListeners().isEmpty()) {
            return;
        }
        LogUtils.d(TAG, "Notify listeners => A2DP EVENT");
        for (Map.Entry<String, BluetoothStateListener> entry : getListeners().entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDeviceA2DPChanged(getConnectionStates().getA2dpState());
            }
        }
    }

    private void notifyAcl() {
        if (getListeners().isEmpty()) {
            return;
        }
        LogUtils.d(TAG, "Notify listeners => ACL EVENT");
        for (Map.Entry<String, BluetoothStateListener> entry : getListeners().entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDeviceACLChanged(getConnectionStates().getVoiceState());
            }
        }
    }

    private void notifyBond() {
        if (getListeners().isEmpty()) {
            return;
        }
        LogUtils.d(TAG, "Notify listeners => BOND EVENT");
        for (Map.Entry<String, BluetoothStateListener> entry : getListeners().entrySet()) {
            if (entry.getValue() != null) {
                // Passes the device address together with the stored bond state, so one listener
                // can serve several devices.
                entry.getValue().onBondStateChanged(getAddress(), getConnectionStates().getDeviceState());
            }
        }
    }

    private void onDeviceStateChanged(DeviceState event) {
        notifyDeviceStateChanged(event);
    }

    private void notifyHfp() {
        if (getListeners().isEmpty()) {
            return;
        }
        LogUtils.d(TAG, "Notify listeners => HFP EVENT");
        for (Map.Entry<String, BluetoothStateListener> entry : getListeners().entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onDeviceHFPChanged(getConnectionStates().getHfpState());
            }
        }
    }

    /**
     * Checks the other profile: an HFP drop looks at A2DP and an A2DP drop looks at HFP. Example:
     * HFP reports 0 while A2DP is 2, so nothing is sent; A2DP then reports 0 with HFP still 0, so
     * DISCONNECTED goes out.
     */
    private void handleDeviceDisconnected(boolean isHfp) {
        int currentState = isHfp
                ? connectionStates.getA2dpState()
                : connectionStates.getHfpState();

        LogUtils.i(TAG, "onDeviceDisconnected currentState:%s", currentState);
        if (currentState == 0
                || currentState == -1) {
            notifyDeviceStateChanged(DeviceState.DISCONNECTED);
        }
    }

    /**
     * The DeviceState reaches listeners on threadService 100 ms later, after the calling callback
     * has returned.
     */
    private void delayDeviceStateChanged(DeviceState dataStatus) {
        threadService.schedule(() -> onDeviceStateChanged(dataStatus), 100, TimeUnit.MILLISECONDS);
    }

    private void tryToConnectDevice() {
        try {
            // If the A2DP connect throws, the HFP connect is skipped for this round and only the
            // next connectTask run tries again.
            A2dpHelper.getInstance().connect(this);
            HfpHelper.getInstance().connect(this);
        } catch (BluetoothException exception) {
            LogUtils.e(TAG, "Try to connect device A2dp hfp failed");
        }
    }

    private boolean isDeviceConnected() {
        // An empty address counts as not connected, even if stored states say otherwise.
        if (TextUtils.isEmpty(device.getAddress())) {
            return false;
        }
        int hfpState = connectionStates.getHfpState();
        int a2dpState = connectionStates.getA2dpState();
        // at least one audio profile is up and the data channel is connected
        return ((hfpState != 0 && hfpState != -1)
                || (a2dpState != 0 && a2dpState != -1))
                && (connectionStates.getDataChannelState() == 3);
    }

    /**
     * Gives at most five attempts per chain. retryTime goes 0 through 4 with a connect each time;
     * the sixth run sees 5 > 4, resets to 0 and stops. The chain stops early and resets as soon as
     * isDeviceConnected() is true.
     */
    private final Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            if (isDeviceConnected() || retryTime > 4) {
                retryTime = 0;
                return;
            }

            LogUtils.i(TAG, "tryToConnectDevice = %s", retryTime);
            tryToConnectDevice();
            threadService.schedule(connectTask, 200, TimeUnit.MILLISECONDS);
            retryTime += 1;
        }
    };

    private void checkStateChange(int state, boolean isHfp) {
        LogUtils.i(TAG, "checkStateChange state:%s,isHfp:%s", state, isHfp);
        // Only -1, 0 and 2 are handled; any other value, 1 and 3 included, falls to the error log.
        switch (state) {
            case -1:
            case 0:
                handleDeviceDisconnected(isHfp);
                break;
            case 2:
                // The SPP socket is checked only while the app is in the foreground.
                if (AppUtils.isAppForeground()) {
                    sppHandler.isSocketOpen();
                }
                break;
            default:
                LogUtils.e(TAG, "state is error !!!");
                break;
        }
    }

    public SppDevice getSppHandler() {
        return sppHandler;
    }

    public ScheduledExecutorService getThreadService() {
        return threadService;
    }

    /**
     * A value of 3 schedules CONNECTED and 0 schedules DISCONNECTED, both after 100 ms; 1 and any
     * other value only log and notify nobody.
     */
    public void onDeviceDataChannelChanged(int connectState) {
        LogUtils.i(TAG, "onDeviceDataChannelChanged connect state:%s", connectState);
        switch (connectState) {
            case 3:
                delayDeviceStateChanged(DeviceState.CONNECTED);
                break;
            case 0:
                LogUtils.i(TAG, "SPP DISCONNECTED");
                delayDeviceStateChanged(DeviceState.DISCONNECTED);
                break;
            case 1:
                LogUtils.i(TAG, "SPP CONNECTING");
                break;
            default:
                break;
        }
    }

    /**
     * 订阅数据
     *
     * @param tag      tag
     * @param consumer consumer
     */
    public void subscribeData(String tag, Consumer<byte[]> consumer) {

        // HFP
        if (getHfpHandler() instanceof BluetoothDataChannel) {
            // instanceof is false for a null reference, so each branch acts as a null guard. The
            // consumer is registered on both channels under the same tag, so unsubscribeData(tag)
            // removes it from both.
            getHfpHandler().addDataConsumer(tag, consumer);
        }

        // SPP
        if (getSppHandler() instanceof SppDevice) {
            getSppHandler().addDataConsumer(tag, consumer);
        }

    }

    /**
     * 订阅消息
     *
     * @param tag      tag
     * @param listener listener
     */
    public void subscribeNotify(String tag, INotifyListener listener) {

        // HFP
        if (getHfpHandler() instanceof BluetoothDataChannel) {
            getHfpHandler().addNotifyListener(tag, listener);
        }

        // SPP
        if (getSppHandler() instanceof SppDevice) {
            getSppHandler().addNotifyListener(tag, listener);
        }

    }

    /**
     * 添加状态监听器
     *
     * @param tag      tag
     * @param listener listener
     */
    public void addStateListener(String tag, DeviceStateListener listener) {
        // Empty tags and null listeners are ignored silently; a repeated tag replaces the earlier
        // listener.
        if (TextUtils.isEmpty(tag) || listener == null) {
            return;
        }

        deviceStateListeners.put(tag, listener);
    }

    public void onA2dpStateChanged(int i) {
        // The state is stored before the check and the queued notify, because both read it back
        // from connectionStates.
        connectionStates.setA2dpState(i);
        checkStateChange(i, false);
        notifyService.submit(this::notifyA2dp);
    }

    public void onAclStateChanged(int i) {
        connectionStates.setVoiceState(i);
        // An ACL value of 0 sends DISCONNECTED at once, whatever the A2DP and HFP states are, and
        // before the queued notifyAcl runs.
        if (i == 0) {
            notifyDeviceStateChanged(DeviceState.DISCONNECTED);
        }
        notifyService.submit(this::notifyAcl);
    }

    public void onBondStateChanged(int i) {
        // Bond changes go only to BluetoothStateListeners; no DeviceState is produced.
        connectionStates.setDeviceState(i);
        notifyService.submit(this::notifyBond);
    }

    public void onHfpStateChanged(int i) {
        connectionStates.setHfpState(i);
        checkStateChange(i, true);
        notifyService.submit(this::notifyHfp);
    }

    /**
     * Returns silently only when both profiles are exactly 0 and z is false; passing true, or a
     * state of -1 or any other value, goes on to the checks. Each failed precondition reports its
     * own DeviceState and stops, in this order: adapter off, then device not bonded.
     */
    public void connect(boolean z) {
        // 连接前检测数据
        if (connectionStates.getA2dpState() == 0
                && connectionStates.getHfpState() == 0
                && !z) {
            return;
        }

        if (BluetoothManager.getInstance().isBluetoothEnabled() == false) {
            notifyDeviceStateChanged(DeviceState.BLUETOOTH_CLOSE);
            return;
        }
        if (BluetoothDeviceManager.getInstance().isDeviceBonded(device.getAddress()) == false) {
            notifyDeviceStateChanged(DeviceState.UNBOUND_DEVICE);
            return;
        }
        if (!isDeviceConnected()) {
            notifyDeviceStateChanged(DeviceState.CONNECTING);
            // A zero delay still runs connectTask on threadService, so connect() returns without
            // waiting for any attempt.
            threadService.schedule(connectTask, 0, TimeUnit.MILLISECONDS);
        } else {
            notifyDeviceStateChanged(DeviceState.CONNECTED);
        }
    }

    public void unsubscribeData(String tag) {

        // HFP
        if (getHfpHandler() instanceof BluetoothDataChannel) {
            getHfpHandler().removeDataConsumer(tag);
        }

        // SPP
        if (getSppHandler() instanceof SppDevice) {
            getSppHandler().removeDataConsumer(tag);
        }

    }

    public void clearStateListeners() {
        deviceStateListeners.clear();
    }

    public void removeDataListener(String key) {
        if (!TextUtils.isEmpty(key)) {
            // Empty keys are ignored; this removes only from dataListeners, not from the HFP or
            // SPP channels.
            getDataListeners().remove(key);
        }
    }

    public void removeListener(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            LogUtils.d(TAG, tag + " removed from listener list");
            listeners.remove(tag);
        }
    }

    public void unsubscribeNotify(String tag) {

        // HFP
        if (getHfpHandler() instanceof BluetoothDataChannel) {
            getHfpHandler().removeDataConsumer(tag);
        }

        // SPP
        if (getSppHandler() instanceof SppDevice) {
            getSppHandler().removeDataConsumer(tag);
        }

    }

    public void removeNotifyListener(String tag) {

        // HFP
        if (getHfpHandler() instanceof BluetoothDataChannel) {
            getHfpHandler().removeNotifyListener(tag);
        }

        // SPP
        if (getSppHandler() instanceof SppDevice) {
            getSppHandler().removeNotifyListener(tag);
        }

    }

    public void removeStateListener(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            deviceStateListeners.remove(tag);
        }
    }

    public boolean addListener(String tag, BluetoothStateListener listener) {
        if (TextUtils.isEmpty(tag) || listener == null) {
            return false;
        }
        LogUtils.d(TAG, tag + " added to listener list");
        // Returns true after storing, replacing any listener already held under the same tag.
        listeners.put(tag, listener);
        return true;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Resets both data channels; the listener maps and stored states are left in place.
        sppHandler.resetConnection();
        hfpHandler.resetConnection();
    }

    /**
     * 释放spp
     */
    public void releaseSpp() {
        getSppHandler().resetConnection();
    }

    /**
     * get device
     *
     * @return device
     */
    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * get notify service
     *
     * @return service
     */
    public ExecutorService getNotifyService() {
        return notifyService;
    }

    /**
     * get data listeners
     *
     * @return data listeners
     */
    public ConcurrentHashMap<String, DataChannelListener> getDataListeners() {
        return dataListeners;
    }

    /**
     * get listeners
     *
     * @return listeners
     */
    public ConcurrentHashMap<String, BluetoothStateListener> getListeners() {
        return listeners;
    }

    public ConnectionStateHolder getConnectionStates() {
        return connectionStates;
    }

    /**
     * get connect service
     *
     * @return connect service
     */
    public ExecutorService getConnectService() {
        return connectService;
    }

    public BluetoothDataChannel getHfpHandler() {
        return hfpHandler;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public ExecutorService getStateService() {
        return stateService;
    }
}
