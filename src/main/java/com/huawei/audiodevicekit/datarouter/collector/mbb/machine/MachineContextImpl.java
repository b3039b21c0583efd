/*
 * Holds the per-run state of one DeviceMbbMachine and gives steps a single object that both stores
 * that state and forwards device work to the machine. Steps share data through a string-keyed map.
 * stepTo tracks the current and previous step, and the processing, termination and accident flags
 * record how the run ends. Identity, MAC, logging, status, events and MBB sends are delegated to
 * the machine. Output goes into a DataRouterContext that only reset builds, so reset has to run
 * before output or routerContext are used; reset also clears all other state for a fresh run.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.LifecycleMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineEvent;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStatus;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStep;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterData;
import com.huawei.audiodevicekit.datarouter.collector.mbb.exception.MbbMachineInterruptedException;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Ref;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class MachineContextImpl implements MachineContext, MetaProcessor {

    /**
     * Shared scratch space between steps. Values are stored untyped and cast back by get, so
     * reading a key with the wrong type fails with ClassCastException where the caller uses the
     * result.
     */
    private final Map<String, Object> context = new HashMap<>();
    private final DeviceMbbMachine<?> machine;

    /**
     * Set only through stepTo, and holds the step that was current before the latest move.
     */
    private MbbMachineStep<?, ?> last;
    private MbbMachineStep<?, ?> now;

    private DataRouterContext routerContext;

    // 是否正在处理
    private boolean isProcessing;

    // 是否已终止
    private boolean isTerminated;

    // 是否由于异常导致的终止
    private boolean isAccident;

    public MachineContextImpl(DeviceMbbMachine<?> machine) {
        this.machine = machine;
    }

    @Override
    public <T> Class<T> dataType() {
        return (Class<T>) machine.dataType();
    }

    @Override
    public <T> T get(String key) {
        return (T) context.get(key);
    }

    @Override
    public String identity() {
        return machine.identity();
    }

    public boolean isAccident() {
        return isAccident;
    }

    @Override
    public boolean isProcessing() {
        return isProcessing;
    }

    public boolean isTerminated() {
        return isTerminated;
    }

    @Override
    public LifecycleMeta lifecycle() {
        // Looks up the meta for the machine's data type with the inherited find, then reads its
        // collector lifecycle entry through COLLECTOR_LIFECYCLE.
        return MetaMatcher.COLLECTOR_LIFECYCLE.get(find(machine.dataType()));
    }

    @Override
    public Logger logger() {
        return machine.logger();
    }

    @Override
    public String mac() {
        return machine.mac();
    }

    @Override
    public MbbMachineStep<?, ?> now() {
        return now;
    }

    @Override
    public <T> void output(List<T> data) {
        // Hands the list to the router context that reset created; before the first reset
        // routerContext is null and this call fails.
        routerContext.data(data);
    }

    @Override
    public void postEvent(MbbMachineEvent event) {
        machine.postEvent(event);
    }

    @Override
    public MbbMachineStep<?, ?> previous() {
        return last;
    }

    public void reset() {
        // Each run gets a new router context built from the machine's MAC and data type, so output
        // held by the previous context is dropped along with it.
        routerContext = DataRouterContext.create(machine.mac(), DataRouterData.of(machine.dataType()));
        context.clear();
        last = null;
        now = null;
        isProcessing = false;
        isTerminated = false;
        isAccident = false;
    }

    @Override
    public DataRouterContext routerContext() {
        return routerContext;
    }

    @Override
    public void sendMbb(DataBytes data, Consumer<byte[]> onSuccess, Consumer<Integer> onFail) {
        machine.sendMbb(data, onSuccess, onFail);
    }

    @Override
    public void sendMbbDirectly(DataBytes data, Consumer<Void> onSuccess, Consumer<Integer> onFail) {
        machine.sendMbbDirectly(data, onSuccess, onFail);
    }

    @Override
    public byte[] sendMbbSync(DataBytes data) throws MbbTransportException {
        // Turns the callback-based sendMbb into a blocking call. Either callback stores its value
        // and releases the latch, and the await has no timeout, so the caller waits until one of
        // them runs.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        Ref<byte[]> successRef = new Ref<>();
        Ref<Integer> failRef = new Ref<>();
        sendMbb(data,
            result -> {
                successRef.value = result;
                countDownLatch.countDown();
            },
            errorCode -> {
                failRef.value = errorCode;
                countDownLatch.countDown();
            });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            // An interruption while waiting is reported as MbbMachineInterruptedException carrying
            // the original message.
            throw new MbbMachineInterruptedException(e.getMessage());
        }
        // A recorded error code wins over any success value. For example, onFail(5) makes this
        // throw MbbTransportException(5), and nothing is returned.
        if (failRef.value != null) {
            throw new MbbTransportException(failRef.value);
        }
        return successRef.value;
    }

    @Override
    public <T> void set(String key, T value) {
        context.put(key, value);
    }

    @Override
    public void setProcessing() {
        isProcessing = true;
    }

    @Override
    public void setStatus(MbbMachineStatus status) {
        machine.setStatus(status);
    }

    public void stepTo(MbbMachineStep<?, ?> step) {
        // Moves the current step into previous before replacing it. After stepTo(A) and then
        // stepTo(B), previous() returns A and now() returns B.
        last = now;
        now = step;
    }

    @Override
    public void terminated(boolean isAccident) {
        // Both flags stay as set here until the next reset, and isAccident takes whatever the
        // caller passes.
        isTerminated = true;
        this.isAccident = isAccident;
    }

    @Override
    public String toLog(String format, Object... args) {
        return machine.toLog(format, args);
    }

    @Override
    @Nullable
    public byte[] waitForMbb(long timeout, TimeUnit timeunit) throws MbbTransportException {
        return machine.waitForMbb(timeout, timeunit);
    }

    @Override
    public <T> T get(String key, T defaultValue) {
        // Falls back to defaultValue both when the key was never set and when it was set to null.
        return ObjectUtils.defaultIfNull(get(key), defaultValue);
    }

    @Override
    public <T> List<T> output() {
        return routerContext.data();
    }
}
