/*
 * Manages one DeviceMbbMachine per device id for a data type T taken from the subclass's type
 * argument. Start, subscribe, subscribeEvent, unsubscribe and unsubscribeEvent create the device
 * machine on first use. Pause, resume and stop need an existing machine and throw
 * MbbMachineNotStartException otherwise. Each device machine is built from the subclass's steps(),
 * its class and T, and its subscriptions are keyed by tag, with a per-type default tag when none
 * is given.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachine;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineEvent;
import com.huawei.audiodevicekit.datarouter.collector.mbb.exception.MbbMachineNotStartException;
import com.huawei.audiodevicekit.kitutils.bus.BiEvent;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base MBB machine holding one device machine per device id.
 *
 * @param <T> T
 */
public abstract class AbstractMbbMachine<T> implements MbbMachine<T> {

    /**
     * Keyed by device id. Entries are added lazily and never removed here, so a stopped device
     * keeps its machine and a later start reuses it.
     */
    private final Map<String, DeviceMbbMachine<T>> deviceMbbMachineMap = new HashMap<>();

    /**
     * Resolves T from the concrete subclass declaration, so a subclass of
     * AbstractMbbMachine<Battery> yields Battery.class, which is used for machine creation and
     * default tags.
     */
    protected final Class<T> dataType() {
        return (Class<T>) ClassUtils
          .getTypeVariable(getClass(), AbstractMbbMachine.class, 0)
          .clazz();
    }

    /**
     * Returns the existing machine for deviceId. A miss builds and stores a new one only when
     * shouldCreated is true, and otherwise returns null.
     */
    private DeviceMbbMachine<T> findOrCreateDeviceMachine(String deviceId, boolean shouldCreated) {
        DeviceMbbMachine<T> machine = deviceMbbMachineMap.get(deviceId);
        if (machine == null && shouldCreated) {
            machine = new DeviceMbbMachine<>(deviceId, steps(), this.getClass(), dataType());
            deviceMbbMachineMap.put(deviceId, machine);
        }
        return machine;
    }

    private String getMachineTag(String tag) {
        // An empty tag maps to a per-type default, so for data type com.x.Battery the tag is
        // DEFAULT_MBB_MACHINE_TAG_com.x.Battery, and untagged subscribe and unsubscribe calls
        // match each other.
        return StringUtils.isEmpty(tag) ? "DEFAULT_MBB_MACHINE_TAG_" + dataType().getName(): tag;
    }

    @Override
    public void pause(@NonNull String deviceId) {
        DeviceMbbMachine<T> deviceMachine = findOrCreateDeviceMachine(deviceId, false);
        if (deviceMachine == null) {
            throw new MbbMachineNotStartException(deviceId);
        }
        deviceMachine.pause();
    }

    @Override
    public void resume(@NonNull String deviceId) {
        DeviceMbbMachine<T> deviceMachine = findOrCreateDeviceMachine(deviceId, false);
        if (deviceMachine == null) {
            throw new MbbMachineNotStartException(deviceId);
        }
        deviceMachine.resume();
    }

    @Override
    public synchronized void start(@NonNull String deviceId) {
        findOrCreateDeviceMachine(deviceId, true).start();
    }

    @Override
    public synchronized void stop(@NonNull String deviceId) {
        DeviceMbbMachine<T> deviceMachine = findOrCreateDeviceMachine(deviceId, false);
        if (deviceMachine == null) {
            throw new MbbMachineNotStartException(deviceId);
        }
        deviceMachine.stop();
    }

    @Override
    public synchronized void subscribe(@NonNull String deviceId, @Nullable String tag,
      @NonNull BiEvent<Class<T>, List<T>> biEvent) {
        findOrCreateDeviceMachine(deviceId, true).subscribe(getMachineTag(tag), biEvent);
    }

    @Override
    public synchronized void subscribeEvent(@NonNull String deviceId, @NonNull String event,
      @NonNull Consumer<MbbMachineEvent> consumer) {
        findOrCreateDeviceMachine(deviceId, true).subscribeEvent(event, consumer);
    }

    @Override
    public void unsubscribe(@NonNull String deviceId, @Nullable String tag) {
        // Unlike stop, this creates the device machine when it is absent instead of throwing.
        DeviceMbbMachine<T> deviceMachine = findOrCreateDeviceMachine(deviceId, true);
        deviceMachine.unsubscribe(getMachineTag(tag));
    }

    @Override
    public synchronized void unsubscribeEvent(@NonNull String deviceId, @NonNull String event) {
        findOrCreateDeviceMachine(deviceId, true).unsubscribeEvent(event);
    }

}
