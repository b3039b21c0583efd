/*
 * Declares what one step of an MBB machine can reach while it runs: key-value state kept for the
 * run, the device's identity and MAC, the run's status and lifecycle, logging, the current and
 * previous steps, the run's output list, event posting and MBB transport. Sending comes in
 * callback and blocking forms, and the blocking ones report failure by throwing
 * MbbTransportException.
 */
package com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.LifecycleMeta;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * What a step of an MBB machine sees of the machine run it belongs to
 */
public interface MachineContext {
    <T> Class<T> dataType();

    <T> T get(String key);

    <T> T get(String key, T defaultValue);

    <T> void set(String key, T value);

    String identity();

    String mac();

    boolean isProcessing();

    void setProcessing();

    void setStatus(MbbMachineStatus status);

    void terminated(boolean isAccident);

    LifecycleMeta lifecycle();

    Logger logger();

    String toLog(String format, Object... args);

    MbbMachineStep<?, ?> now();

    MbbMachineStep<?, ?> previous();

    <T> void output(List<T> data);

    <T> List<T> output();

    void postEvent(MbbMachineEvent event);

    DataRouterContext routerContext();

    /**
     * Callback form: onSuccess receives the answer bytes and onFail an Integer code.
     */
    void sendMbb(DataBytes data, Consumer<byte[]> onSuccess, Consumer<Integer> onFail);

    /**
     * Unlike sendMbb, success carries no answer bytes, only Void.
     */
    void sendMbbDirectly(DataBytes data, Consumer<Void> onSuccess, Consumer<Integer> onFail);

    byte[] sendMbbSync(DataBytes data) throws MbbTransportException;

    /**
     * Returns incoming MBB bytes, waiting at most timeout in timeUnit.
     */
    byte[] waitForMbb(long timeout, TimeUnit timeUnit) throws MbbTransportException;
}
