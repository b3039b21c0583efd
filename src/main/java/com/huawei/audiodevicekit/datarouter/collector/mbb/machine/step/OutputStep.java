/*
 * Hands the incoming value to MachineContext.output as a list: a List input is passed as is, and
 * any other value, null included, is wrapped in a one-element list. The input is returned
 * unchanged, so later steps receive the same value.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;

import java.util.Collections;
import java.util.List;

/**
 * step to invoke {@link MachineContext#output(List)}
 */
public class OutputStep<INPUT> extends AbstractStep<INPUT, INPUT> {
    private static final String TAG = "DataRouter_OutputStep";

    public OutputStep(AbstractStep<?, INPUT> last) {
        super(last);
    }

    @Override
    public INPUT next(MachineContext context, INPUT input, Object... args) throws MbbTransportException {
        if (input instanceof List<?>) {
            List<?> list = (List<?>) input;
            context.logger().d(TAG, () -> context.toLog("receive data,size = " + list.size()));
            context.output(list);
        } else {
            context.logger().d(TAG, () -> context.toLog("receive data,size = 1"));
            context.output(Collections.singletonList(input));
        }
        return input;
    }
}
