/*
 * Ends a chain with a step that ignores its input and the context and always returns null.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;

/**
 * reset step
 */
public final class ResetStep<INPUT> extends AbstractStep<INPUT, Void> {
    public ResetStep(AbstractStep<?, INPUT> last) {
        super(last);
    }

    @Override
    public Void next(MachineContext context, INPUT input, Object... args) throws MbbTransportException {
        // The Void result means any following step receives null.
        return null;
    }
}
