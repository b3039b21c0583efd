/*
 * Marks the machine context as processing and announces the start, then passes its input through
 * unchanged.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEventBus;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.event.ProcessStartEvent;

/**
 * start to process data
 */
public class StartStep<INPUT> extends AbstractStep<INPUT, INPUT> {
    private static final String TAG = "DataRouter_StartStep";

    public StartStep(AbstractStep<?, INPUT> last) {
        super(last);
    }

    @Override
    public INPUT next(MachineContext context, INPUT input, Object... args) throws MbbTransportException {
        // The context is marked and logged before the collector lifecycle start event and then the
        // ProcessStartEvent are posted, in that order.
        context.setProcessing();
        context.logger().d(TAG, () -> context.toLog("start processing"));
        LifecycleEventBus.collector().postStartEvent(context.routerContext());
        context.postEvent(new ProcessStartEvent() {});
        return input;
    }
}
