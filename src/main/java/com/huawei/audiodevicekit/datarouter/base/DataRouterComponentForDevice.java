/*
 * Tracks which devices are connected for a component and forwards each change once to onConnect or
 * onDisConnect. A listener registered with DeviceManager in onCreate routes connect and disconnect
 * events through one lock. Connects that arrive before onStart block for up to startTimeout
 * seconds while waiting for a start permit. onStart opens that gate and then replays devices
 * DeviceManager already reports connected, and onStop closes the gate again.
 */
package com.huawei.audiodevicekit.datarouter.base;

import com.huawei.audiodevicekit.datarouter.base.collector.device.DeviceListener;
import com.huawei.audiodevicekit.datarouter.base.collector.device.DeviceManager;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description: 维护设备连接状态。<br>
 *
 */
public abstract class DataRouterComponentForDevice implements DataRouterComponent {

    /**
     * Thread-safe set of MAC addresses. Duplicates are rejected in checkDevice, so onConnect runs
     * once per address until that address disconnects.
     */
    private final Set<String> connectedDevice = new CopyOnWriteArraySet<>();

    private final Object lock = new Object();

    /**
     * Starts with no permits. onStart adds one and onStop drains them all, so a connect waiting
     * here proceeds only after a start.
     */
    private final Semaphore connectSemaphore = new Semaphore(0);

    private final AtomicBoolean isStart = new AtomicBoolean(false);

    /**
     * Returns false if the address is already tracked, if the component is not started and no
     * permit arrives within startTimeout seconds, or if the wait is interrupted. Because it runs
     * inside the lock, the wait also holds off every other connect and disconnect.
     */
    private boolean checkDevice(String macAddress) {
        if (connectedDevice.contains(macAddress)) {
            Object[] objects = new Object[1];
            objects[0] = BluetoothUtils.convertMac(macAddress);
            Plugin.get(Logger.class).w(tag(), "Device [%s] is already connected", objects);
            return false;
        }

        try {
            // With the default 30 seconds, an event that arrives before start fails unless onStart
            // releases a permit within 30 s. The permit taken here is not returned, but isStart is
            // already true by then, so later calls skip the wait.
            if (!isStart.get() && !connectSemaphore.tryAcquire(1, startTimeout(), TimeUnit.SECONDS)) {
                Plugin.get(Logger.class).e(tag(), "wait for starting timeout");
                return false;
            }
        } catch (InterruptedException e) {
            Plugin.get(Logger.class).e(tag(), "wait for starting failed");
            return false;
        }
        return true;
    }

    private void connect(String macAddress) {
        synchronized (lock) {
            if (checkDevice(macAddress)) {
                Object[] objects = new Object[1];
                objects[0] = BluetoothUtils.convertMac(macAddress);
                Plugin.get(Logger.class).i(tag(), "Device [%s] connected", objects);
                // The address is added before onConnect, so a repeated event raised during the
                // callback is treated as already connected.
                connectedDevice.add(macAddress);
                onConnect(macAddress);
            }
        }
    }

    private void disconnect(String macAddress) {
        synchronized (lock) {
            // Unknown addresses are ignored, so onDisConnect fires only for devices that earlier
            // went through onConnect.
            if (connectedDevice.contains(macAddress)) {
                Object[] objects = new Object[1];
                objects[0] = BluetoothUtils.convertMac(macAddress);
                Plugin.get(Logger.class).i(tag(), "Device[%s] disconnected", objects);
                connectedDevice.remove(macAddress);
                onDisConnect(macAddress);
            }
        }
    }

    private DeviceListener initDeviceListener() {
        return new DeviceListener() {
            @Override
            public void onConnected(String deviceId) {
                connect(deviceId);
            }

            @Override
            public void onDisConnected(String deviceId) {
                disconnect(deviceId);
            }
        };
    }

    private void tryConnectAfterStart() {
        DeviceManager deviceManager = Plugin.get(DeviceManager.class);
        Set<String> deviceIds = deviceManager.getConnectedDevices();
        if (deviceIds.isEmpty()) {
            return;
        }
        for (String deviceId : deviceIds) {
            connect(deviceId);
        }
    }

    /**
     * 设备连接时回调。
     */
    protected abstract void onConnect(String macAddress);

    /**
     * 设备断开时回调。
     */
    protected abstract void onDisConnect(String macAddress);

    /**
     * tag.
     */
    protected abstract String tag();

    protected Set<String> getConnectedDevice() {
        // Returns the live set itself, not a copy.
        return connectedDevice;
    }

    @Override
    public void onCreate(Object context, Object... args) {
        Plugin.get(DeviceManager.class).register(tag(), initDeviceListener());
    }

    @Override
    public void onDestroy(Object context, Object... args) {
        Plugin.get(DeviceManager.class).unregister(tag());
    }

    @Override
    public void onStart(Object context, Object... args) {
        // The flag is set before the permit is released, so a waiter woken by the permit and any
        // later callers both see the component as started.
        isStart.set(true);
        connectSemaphore.release(1);
        // Picks up devices that connected before this component started. They go through connect,
        // so addresses already tracked are skipped.
        tryConnectAfterStart();
    }

    @Override
    public void onStop(Object context, Object... args) {
        // Removes leftover permits so the next connect after a stop waits for a new onStart.
        connectSemaphore.drainPermits();
        isStart.set(false);
    }

    /**
     * Measured in seconds, matching TimeUnit.SECONDS in checkDevice; subclasses may override it.
     */
    protected int startTimeout() {
        return 30;
    }

}
