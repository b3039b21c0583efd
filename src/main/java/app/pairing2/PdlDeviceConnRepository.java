/*
 * Drives connecting and disconnecting entries of a device's paired list and reports progress to
 * registered callbacks. One instance exists per device mac in a shared map. The first addCallback
 * subscribes to the paired-device cache and to command notifies, and removing the last callback
 * unsubscribes and drops the instance. A connect marks the entry, sends the command and arms a 6 s
 * timeout; the single-device-setting reply then either fails the attempt or arms a 6 s query that
 * checks the cache. Cache updates reach the callbacks through deviceListener, and notifies arrive
 * through onNotify on the UI thread.
 */
package app.pairing2;

import android.os.Handler;
import android.os.Looper;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StatusEntity;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.listing.ItemCollection;
import app.pairing.PairedDevicesManager;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

import observe.ItemObserver;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PdlDeviceConnRepository implements PdlDeviceConnPresenter, ItemObserver {
    /**
     * Holds one instance per device mac. getInstance fills it, and removeCallback empties the slot
     * once no callbacks remain, so the next getInstance builds a fresh instance.
     */
    private static Map<String, PdlDeviceConnRepository> instances =
            new ConcurrentHashMap<String, PdlDeviceConnRepository>();

    private final String tag;
    /**
     * Registered callbacks in insertion order; notifyLast targets the newest one and notifyAll
     * targets every one.
     */
    private final LinkedList<PdlDeviceConnCallback> callbacks;
    /**
     * Main-looper handler, so the timeout, the query and the delayed raw send all run on the UI
     * thread.
     */
    private Handler mainHandler;
    /**
     * Entry awaiting a connect result. It is compared by reference and cleared on a result, a
     * timeout, the query or a reset.
     */
    private DeviceState2 connectingDevice;
    /**
     * Entry awaiting a disconnect result; it is cleared as soon as that result is handled.
     */
    private DeviceState2 disconnectingDevice;
    private String deviceMac;
    private Runnable connectTimeoutTask;
    private Runnable queryConnectTask;
    private final ItemCollection<DeviceState2> deviceListener;
    private final INotifyListener notifyListener;

    private PdlDeviceConnRepository(String deviceMac) {
        // The hash code makes the tag differ per instance, so its notify registration and log
        // lines are kept apart from any other instance's.
        tag = "PdlDeviceConnRepository" + hashCode();
        callbacks = new LinkedList<PdlDeviceConnCallback>();
        mainHandler = new Handler(Looper.getMainLooper());
        connectingDevice = null;
        disconnectingDevice = null;
        // Kept as fields so the same Runnable objects can later be removed from the handler.
        connectTimeoutTask = () -> onConnectTimeout();
        queryConnectTask = () -> onQueryConnectResult();
        deviceListener = new ItemCollection<DeviceState2>() {
            @Override
            public void addItems(ArrayList<DeviceState2> list) {
            }

            @Override
            public void removeItemAt(DeviceState2 item, int pos) {
            }

            @Override
            public void addItem(DeviceState2 item) {
                // Identity check: only the very object passed to connectPdlDevice triggers the
                // connecting callback, and only on the newest callback.
                if (connectingDevice == null || item != connectingDevice) {
                    return;
                }

                notifyLast(connectingDevice, 2);
            }

            @Override
            public void setItemAt(DeviceState2 item, int pos) {
                String text = tag;
                Object[] logArgs = new Object[1];
                logArgs[0] = pos;
                LogUtils.i(text, "update device:%s", logArgs);

                if (callbacks.isEmpty()) {
                    return;
                }

                // Maps a cache update to a callback state by pos: 5 gives disconnected and 2 gives
                // connect failed. For pos 1 the item's position decides: 1 connected, 2
                // disconnected, 3 unbonded, anything else disconnecting. Other pos values are
                // ignored.
                if (pos == 5) {
                    // Qualified with the outer class because inside this anonymous class the bare
                    // name notifyAll would resolve to Object's own method.
                    PdlDeviceConnRepository.this.notifyAll(item, 4);
                } else if (pos == 2) {
                    PdlDeviceConnRepository.this.notifyAll(item, 6);
                } else if (pos == 1) {
                    if (item.getPosition() == 1) {
                        // A connected update for the pending entry completes the connect: both
                        // timers are cancelled so neither fires later, and success is reported
                        // with "1".
                        if (item == connectingDevice) {
                            mainHandler.removeCallbacks(connectTimeoutTask);
                            mainHandler.removeCallbacks(queryConnectTask);
                            connectingDevice = null;
                            BiReportUtils.dotting("16301008", "1");
                        }

                        PdlDeviceConnRepository.this.notifyAll(item, 1);
                    } else if (item.getPosition() == 2) {
                        PdlDeviceConnRepository.this.notifyAll(item, 4);
                    } else if (item.getPosition() == 3) {
                        PdlDeviceConnRepository.this.notifyAll(item, 5);
                    } else {
                        PdlDeviceConnRepository.this.notifyAll(item, 3);
                    }
                }
            }
        };
        final PdlDeviceConnRepository self = this;
        notifyListener = event -> self.onNotify(event);
        this.deviceMac = deviceMac;
    }

    private void onSingleDeviceSettingUi(ReceiveDataEvent event) {
        LogUtils.w(tag, "SINGLE_DEVICES_SETTING:OnUIThread");
        onSingleDeviceSettingResult(event);
    }

    private void onNotify(ReceiveDataEvent event) {
        // only service 0x2B / command 0x33 (single device setting) is handled
        if (event == null || event.getGroup() != 0x2B || event.getCode() != 0x33) {
            return;
        }

        final PdlDeviceConnRepository self = this;
        // Replies are handled on the UI thread, where the timers also run.
        ThreadUtils.runOnUiThread(() -> self.onSingleDeviceSettingUi(event));
    }

    /**
     * Maps a flag to a callback: 1 connected, 2 connecting, 3 disconnecting, 4 disconnected, 5
     * unbonded, 6 connect failed. Null arguments and any other flag do nothing.
     */
    private void dispatchState(PdlDeviceConnCallback callback, DeviceState2 item, int flag) {
        if (callback == null || item == null) {
            return;
        }

        switch (flag) {
            case 6:
                callback.onConnectFailed(item);
                break;
            case 5:
                callback.onUnbonded(item);
                break;
            case 4:
                callback.onDisconnected(item);
                break;
            case 3:
                callback.onDisconnecting(item);
                break;
            case 2:
                callback.onConnecting(item);
                break;
            case 1:
                callback.onConnected(item);
                break;
            default:
                break;
        }
    }

    private void sendRaw(byte[] data) {
        MbbCommand.getInstance().sendBytes(deviceMac, data);
    }

    private void notifyAll(DeviceState2 deviceInfo, int flag) {
        if (deviceInfo != null && !callbacks.isEmpty()) {
            for (PdlDeviceConnCallback cb : callbacks) {
                dispatchState(cb, deviceInfo, flag);
            }
        }
    }

    private void notifyLast(DeviceState2 deviceInfo, int flag) {
        if (deviceInfo != null && !callbacks.isEmpty()) {
            PdlDeviceConnCallback cb = callbacks.getLast();
            dispatchState(cb, deviceInfo, flag);
        }
    }

    /**
     * Returns the stored instance for the mac, building and storing one on first use.
     */
    public static PdlDeviceConnRepository getInstance(String deviceMac) {
        PdlDeviceConnRepository pdlDeviceConnRepository = instances.get(deviceMac);
        if (pdlDeviceConnRepository == null) {
            pdlDeviceConnRepository = new PdlDeviceConnRepository(deviceMac);
            instances.put(deviceMac, pdlDeviceConnRepository);
        }

        return pdlDeviceConnRepository;
    }

    /**
     * Always cancels the timeout first, even when nothing is pending. A count of 0 hands over to
     * the 6 s query; any other count resets the entry's state to 0, tells the newest callback with
     * flag 2 and ends the attempt.
     */
    private void onConnectResult(StatusEntity statusEntity) {
        mainHandler.removeCallbacks(connectTimeoutTask);

        if (connectingDevice == null || statusEntity == null || callbacks.isEmpty()) {
            return;
        }

        LogUtils.i(tag, "onConnectSendResult->%s", statusEntity.getCount());

        if (statusEntity.getCount() == 0) {
            mainHandler.postDelayed(queryConnectTask, 6000L);
        } else {
            PairedDevicesManager.getInstance(deviceMac).setConnectState(connectingDevice, 0);
            notifyLast(connectingDevice, 2);
            connectingDevice = null;
        }
    }

    /**
     * A count of 0 schedules the entry's own payload bytes to be sent 1 s later; any other count
     * puts its state back to 1. In both cases the pending entry is cleared.
     */
    private void onDisconnectResult(StatusEntity statusEntity) {
        if (disconnectingDevice == null || statusEntity == null) {
            return;
        }

        LogUtils.i(tag, "onDisconnectResult->%s", statusEntity.getCount());

        if (statusEntity.getCount() == 0) {
            // The payload is captured now because disconnectingDevice is nulled before the delayed
            // send runs.
            final byte[] data = disconnectingDevice.getPayload();
            final PdlDeviceConnRepository self = this;
            mainHandler.postDelayed(() -> self.sendRaw(data), 1000L);
        } else {
            PairedDevicesManager.getInstance(deviceMac).setConnectState(disconnectingDevice, 1);
        }

        disconnectingDevice = null;
    }

    private void onSingleDeviceSettingResult(ReceiveDataEvent event) {
        StatusEntity statusEntity = ProtocolCommands.parseOneByteResult(event.getAppData());
        String text = tag;
        Object[] logArgs = new Object[1];
        logArgs[0] = statusEntity.getStatus();
        LogUtils.i(text, "onSingleDeviceSettingResult->%s", logArgs);

        // Status 1 goes to the connect path and status 2 to the disconnect path; any other status
        // is only logged.
        switch (statusEntity.getStatus()) {
            case 1:
                onConnectResult(statusEntity);
                break;
            case 2:
                onDisconnectResult(statusEntity);
                break;
        }
    }

    /**
     * Fires 6 s after a connect unless a reply or a connected update cancelled it. It tells the
     * newest callback with flag 2, resets the entry's state to 0 and reports "0".
     */
    private void onConnectTimeout() {
        LogUtils.i(tag, "runnableTimeOut");

        if (connectingDevice == null || callbacks.isEmpty()) {
            return;
        }

        notifyLast(connectingDevice, 2);
        PairedDevicesManager.getInstance(deviceMac).setConnectState(connectingDevice, 0);
        connectingDevice = null;
        BiReportUtils.dotting("16301008", "0");
    }

    /**
     * Resets the entry's state to 0, then looks the entry up again in the cache by its text. EMPTY
     * is only logged. A cached position of 1 reports connected to all callbacks; any other
     * position sends a disconnect, tells the newest callback with flag 2 and reports "0". The
     * attempt ends in every case.
     */
    private void onQueryConnectResult() {
        if (connectingDevice == null || callbacks.isEmpty()) {
            return;
        }

        PairedDevicesManager.getInstance(deviceMac).setConnectState(connectingDevice, 0);
        DeviceState2 deviceInfo = PairedDevicesManager.getInstance(deviceMac).getDeviceByMac(connectingDevice.getText());
        if (deviceInfo == DeviceState2.EMPTY) {
            LogUtils.i(tag, "runnableQueryConnectResult: null");
        } else if (deviceInfo.getPosition() == 1) {
            LogUtils.i(tag, "runnableQueryConnectResult:%s", deviceInfo.getPosition());
            notifyAll(connectingDevice, 1);
        } else {
            LogUtils.i(tag, "runnableQueryConnectResult:%s", deviceInfo.getPosition());
            MbbCommand.getInstance().disconnectPdlDevice(
                    deviceMac, connectingDevice.getText());
            notifyLast(connectingDevice, 2);
            BiReportUtils.dotting("16301008", "0");
        }

        connectingDevice = null;
    }

    /**
     * Subscribes only when the list is empty beforehand, so the first callback sets up the cache
     * observer and the notify listener once. Null and duplicate callbacks are ignored.
     */
    public void addCallback(PdlDeviceConnCallback callback) {
        if (callback == null) {
            return;
        }

        if (callbacks.isEmpty()) {
            PairedDevicesManager.getInstance(deviceMac).addObserver(this, deviceListener);
            BluetoothDeviceManager.getInstance().registerNotifyListener(deviceMac, tag, notifyListener);
        }

        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void connectPdlDevice(DeviceState2 pendingDevice) {
        if (pendingDevice == null || callbacks.isEmpty()) {
            return;
        }

        LogUtils.i(tag, "connectPdlDevice");

        mainHandler.removeCallbacks(connectTimeoutTask);
        mainHandler.removeCallbacks(queryConnectTask);

        // Position 1 sends nothing, as the log says. Any previous pending entry is reset to state
        // 0 and dropped.
        if (pendingDevice.getPosition() == 1) {
            LogUtils.i(tag, "connectPdlDevice stop: device is already connected");
            if (connectingDevice != null) {
                PairedDevicesManager.getInstance(deviceMac).setConnectState(connectingDevice, 0);
                connectingDevice = null;
            }
            return;
        }

        // State 2 is written to the cache before the command is sent, and the timeout is armed
        // after it.
        connectingDevice = pendingDevice;
        PairedDevicesManager.getInstance(deviceMac).setConnectState(connectingDevice, 2);
        MbbCommand.getInstance().connectPdlDevice(
                deviceMac, pendingDevice.getText());
        mainHandler.postDelayed(connectTimeoutTask, 6000L);
    }

    /**
     * When the list ends up empty, even if callback was null or never added, the listeners and
     * timers are torn down and the map slot is freed.
     */
    public void removeCallback(PdlDeviceConnCallback callback) {
        LogUtils.i(tag, "removeCallback-List:%s", callbacks.size());

        if (callback != null) {
            callbacks.remove(callback);
        }

        if (callbacks.isEmpty()) {
            unregisterListeners();
            instances.remove(deviceMac);
        }
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Also drops every pending handler task, including a scheduled raw send, and both pending
     * entries; the callbacks stay in the list.
     */
    public void unregisterListeners() {
        LogUtils.i(tag, "unregisterListeners");

        BluetoothDeviceManager.getInstance().unregisterNotifyListener(deviceMac, tag);
        PairedDevicesManager.getInstance(deviceMac).removeObserver(this);
        mainHandler.removeCallbacksAndMessages(null);
        connectingDevice = null;
        disconnectingDevice = null;
    }

    @Override
    public void onSppDisconnect() {
        LogUtils.i(tag, "onSppDisconnect");
        mainHandler.removeCallbacksAndMessages(null);
        connectingDevice = null;
        disconnectingDevice = null;
    }

    @Override
    public void disconnectPdlDevice(DeviceState2 pendingDevice) {
        if (pendingDevice == null || callbacks.isEmpty()) {
            return;
        }

        LogUtils.i(tag, "disconnectPdlDevice");

        if (pendingDevice.getPosition() == 0) {
            LogUtils.i(tag, "disconnectPdlDevice stop: device is already disconnected");
            return;
        }

        disconnectingDevice = pendingDevice;
        PairedDevicesManager.getInstance(deviceMac).setConnectState(disconnectingDevice, 3);
        MbbCommand.getInstance().disconnectPdlDevice(
                deviceMac, pendingDevice.getText());
    }
}
