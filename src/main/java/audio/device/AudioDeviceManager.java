/*
 * Keeps one AudioDevice per address and turns each device's BluetoothStateListener events into
 * calls on registered DeviceInfoCallbacks. addDevice attaches a listener under this class's TAG;
 * that listener maps A2DP, HFP, ACL, bond and data-channel changes either to A2DP tasks, which
 * call onStateChanged, or to HFP tasks, which call onInfoChanged or onRemoved. Each task goes
 * through submitTask: an outer pooled task submits the real one and waits up to 2.5 s, cancelling
 * it on timeout. Removing, resetting or releasing devices resets their channels; removeDevice and
 * addDevice also detach the listener.
 */
package audio.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.bluetooth.BluetoothStateListener;
import app.bluetooth.DeviceInfoCallback;
import app.bluetooth.profile.A2dpHelper;
import app.bluetooth.profile.BluetoothException;
import app.bluetooth.profile.HfpHelper;
import app.bluetooth.model.BaseBluetoothDevice;
import app.spp.SppDevice;

public class AudioDeviceManager {
    private static final String TAG = "AudioDeviceManager";
    private final Map<String, AudioDevice> devices;
    private final ConcurrentHashMap<String, DeviceInfoCallback> callbacks;
    /**
     * Core size 0, an unbounded maximum and a SynchronousQueue make each submit reuse an idle
     * thread or start a new one, so tasks run concurrently with no ordering between them; idle
     * threads exit after 10 s.
     */
    private final ExecutorService taskHandler;

    public AudioDeviceManager() {
        devices = new ConcurrentHashMap<>();
        callbacks = new ConcurrentHashMap<>();
        taskHandler = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10, TimeUnit.SECONDS,
                new SynchronousQueue<>());
    }

    private Runnable createA2dpTask(String address, boolean state) {
        return () -> notifyA2dp(address, state);
    }

    private Runnable createHfpTask(String remoteDevice, BaseBluetoothDevice audioDevice,
                                   boolean state) {
        return () -> notifyHfp(state, remoteDevice, audioDevice);
    }

    private BluetoothStateListener createDeviceCallback(BluetoothDevice device,
                                                        SppDevice sppHandler) {
        // The address and sppHandler are captured once, so events always name the device this
        // listener was made for.
        return new BluetoothStateListener() {
            @Override
            public void onDeviceDataChannelChanged(int i) {
                LogUtils.i(TAG, "onDeviceDataChannelChanged state = %s", i);
                // A value of 3 reports the SPP handler through onInfoChanged; any other value, 1
                // included, sends onRemoved.
                submitTask(createHfpTask(device.getAddress(), sppHandler,
                        (i == 3)));
            }

            @Override
            public void onDeviceA2DPChanged(int i) {
                if (i == BluetoothProfile.STATE_CONNECTED) {
                    submitTask(createA2dpTask(device.getAddress(), true));
                }
            }

            @Override
            public void onDeviceACLChanged(int i) {
                // An ACL drop sends both an A2DP false event and an HFP removal, which run on
                // separate pool threads in no fixed order.
                if (i == BluetoothProfile.STATE_DISCONNECTED) {
                    LogUtils.i(TAG, "%s BR disconnected",
                            BluetoothUtils.convertMac(device.getAddress()));
                    submitTask(createA2dpTask(device.getAddress(), false));

                    submitTask(createHfpTask(device.getAddress(), sppHandler, false));
                }
            }

            @Override
            public void onDeviceHFPChanged(int i) {
                if (i == BluetoothProfile.STATE_CONNECTED) {
                    // An HFP connection is reported as an A2DP true event, so callbacks get
                    // onStateChanged(address, true) for either profile.
                    submitTask(createA2dpTask(device.getAddress(), true));
                }
            }

            @Override
            public void onBondStateChanged(String address, int state) {
                LogUtils.i(TAG, "onBondStateChanged state = %s", state);
                // Any bond state other than BOND_BONDED, BOND_BONDING included, is treated as
                // losing the device.
                if (state != BluetoothDevice.BOND_BONDED) {
                    submitTask(createA2dpTask(device.getAddress(), false));
                    submitTask(createHfpTask(device.getAddress(), sppHandler, false));
                }
            }
        };
    }

    private void awaitTask(Future<?> future) {
        try {
            // Waits at most 2500 ms; cancel(true) interrupts a callback still running after that,
            // and exceptions thrown by callbacks are only logged here.
            future.get(2500, TimeUnit.MILLISECONDS);
        } catch (TimeoutException exception) {
            LogUtils.w(TAG, "handle device state: timeout");
            future.cancel(true);
        } catch (InterruptedException exception) {
            LogUtils.w(TAG, "handle device state: interrupted");
        } catch (ExecutionException exception) {
            LogUtils.w(TAG, "handleNotifyResult: execution exception");
        }
    }

    private void notifyA2dp(String remoteDevice, boolean state) {
        for (Map.Entry<String, DeviceInfoCallback> callback : callbacks.entrySet()) {
            if (callback != null && callback.getValue() != null) {
                callback.getValue().onStateChanged(remoteDevice, state);
            }
        }
    }

    private void notifyHfp(boolean state, String remoteDevice, BaseBluetoothDevice audioDevice) {
        // With state true each callback gets onInfoChanged with the device handle; with false it
        // gets onRemoved with only the address.
        for (Map.Entry<String, DeviceInfoCallback> callback : callbacks.entrySet()) {
            if (callback != null && callback.getValue() != null) {
                if (state) {
                    callback.getValue().onInfoChanged(remoteDevice, audioDevice);
                } else {
                    callback.getValue().onRemoved(remoteDevice);
                }
            }
        }
    }

    private void runAndAwait(Runnable runnable) {
        // The outer task holds its own pool thread while it waits, so each event uses two threads
        // until the inner one ends or times out.
        Future<?> future = taskHandler.submit(runnable);
        awaitTask(future);
    }

    private void submitTask(Runnable runnable) {
        taskHandler.submit(() -> runAndAwait(runnable));
    }

    /**
     * add device
     *
     * @param address address
     */
    public void addDevice(String address) {
        // An address failing checkMac is ignored and no device is created.
        if (!BluetoothUtils.checkMac(address)) {
            LogUtils.w(TAG, "Input bluetooth device is empty.");
            return;
        }

        AudioDevice oldDevice = devices.get(address);
        if (oldDevice != null) {
            // The replaced device is detached from this manager and released first, so it stops
            // forwarding events; registered DeviceInfoCallbacks stay as they are.
            oldDevice.removeListener(TAG);
            oldDevice.release();
        }

        AudioDevice device = new AudioDevice(address);
        device.addListener(TAG, createDeviceCallback(device.getDevice(), device.getSppHandler()));
        devices.put(address, device);
    }

    /**
     * reset device states
     */
    public void resetDeviceStates() {
        if (getDevices() == null) {
            return;
        }
        for (Map.Entry<String, AudioDevice> device : getDevices().entrySet()) {
            if (device.getValue() != null && device.getValue().getConnectionStates() != null) {
                // The states are set through the holder directly, not the on*StateChanged methods,
                // so no listener hears about it; the bond state is left unchanged.
                device.getValue().getConnectionStates().setA2dpState(BluetoothProfile.STATE_DISCONNECTED);
                device.getValue().getConnectionStates().setHfpState(BluetoothProfile.STATE_DISCONNECTED);
                device.getValue().getConnectionStates().setVoiceState(BluetoothProfile.STATE_DISCONNECTED);
                device.getValue().release();
            }
        }
    }

    /**
     * recycle device
     */
    public void releaseAll() {
        // This is the only method that locks on this; the rest of the manager relies on the
        // concurrent map alone.
        synchronized (this) {
            for (Map.Entry<String, AudioDevice> audioDevice : devices.entrySet()) {
                audioDevice.getValue().release();
            }
            devices.clear();
        }
    }

    /**
     * get device
     *
     * @param address address
     * @return audio device
     */
    public AudioDevice getDevice(String address) {
        if (!BluetoothUtils.checkMac(address)) {
            return null;
        }

        // Returns null for an address that fails checkMac or is not in the map.
        if (!devices.containsKey(address)) {
            return null;
        }

        return devices.get(address);
    }

    /**
     * get devices
     *
     * @return map
     */
    public Map<String, AudioDevice> getDevices() {
        return devices;
    }

    /**
     * get device interface
     *
     * @param address address
     * @return base device
     */
    public BaseBluetoothDevice getDeviceInterface(String address) {
        if (getDevice(address) == null) {
            return null;
        }

        // The SPP handler is the device's BaseBluetoothDevice; the map is looked up again here.
        return getDevice(address).getSppHandler();
    }

    /**
     * refresh a2dp
     */
    public void refreshA2dp() {
        for (String address : devices.keySet()) {
            if (!BluetoothUtils.checkMac(address)) {
                continue;
            }

            try {
                // A BluetoothException for one address is logged and the loop moves on to the next
                // address.
                A2dpHelper.getInstance().updateConnection(address);
            } catch (BluetoothException exception) {
                LogUtils.d(TAG, "refreshDeviceMap Get device a2dp hfp failed");
            }
        }
    }

    /**
     * refresh hfp
     */
    public void refreshHfp() {
        for (String address : devices.keySet()) {
            if (!BluetoothUtils.checkMac(address)) {
                continue;
            }

            try {
                HfpHelper.getInstance().updateConnection(address);
            } catch (BluetoothException exception) {
                LogUtils.d(TAG, "refreshDeviceMap Get device a2dp hfp failed");
            }
        }
    }

    /**
     * register listener
     *
     * @param tag      tag
     * @param callback callback
     */
    public void registerListener(String tag, DeviceInfoCallback callback) {
        // The first callback under a tag wins: later ones with the same tag are ignored until
        // unregisterListener removes it.
        if (TextUtils.isEmpty(tag) || callback == null || callbacks.containsKey(tag)) {
            return;
        }

        callbacks.put(tag, callback);
    }

    /**
     * remove device
     *
     * @param address address
     */
    public void removeDevice(String address) {
        AudioDevice device = getDevice(address);
        if (device != null) {
            // Both channels are reset and the manager's listener is detached before the entry is
            // dropped; the device's DeviceStateListeners are cleared as well.
            device.getHfpHandler().resetConnection();
            device.getSppHandler().resetConnection();
            device.removeListener(TAG);
            device.clearStateListeners();
            devices.remove(address);
        }
    }

    /**
     * unregister listener
     *
     * @param tag tag
     */
    public void unregisterListener(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            LogUtils.v(TAG, "unregister listener tag:" + tag);
            callbacks.remove(tag);
        }
    }
}
