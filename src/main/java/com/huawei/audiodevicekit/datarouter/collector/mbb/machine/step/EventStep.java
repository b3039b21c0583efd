/*
 * Posts an event derived from the current value to the machine context and passes the value on
 * unchanged.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineEvent;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;

/**
 * <p>Description: 上报事件</p>
 */
public final class EventStep<INPUT> extends AbstractStep<INPUT, INPUT> {
    private final Function<INPUT, MbbMachineEvent> creator;

    public EventStep(AbstractStep<?, INPUT> previousStep, Function<INPUT, MbbMachineEvent> creator) {
        super(previousStep);
        this.creator = creator;
    }

    @Override
    public INPUT next(MachineContext machineContext, INPUT initialValue, Object... otherParams)
        throws MbbTransportException {
        // The creator runs again on each execution. With event(MbbMachineEvent) or event(Class),
        // though, it returns the same single instance, which was created when the chain was built.
        MbbMachineEvent event = creator.apply(initialValue);
        machineContext.postEvent(event);
        return initialValue;
    }
}
