/*
 * Final step of a chain, appended by the end overloads. Those overloads then walk previousStep
 * links back from this step and return the steps in order, first step first. When it runs, next
 * marks the context as terminated, logs, and posts an end event both to the lifecycle bus and to
 * the machine context. It returns its input unchanged. The normal, error and finally callbacks are
 * public hooks that the runner of the steps calls, and each may be null.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEventBus;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.event.ProcessEndEvent;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * <p>Description: 结束所有的MBB处理过程</p>
 */
public class EndStep<INPUT> extends AbstractStep<INPUT, INPUT> {
    private static final String TAG = "DataRouter_EndStep";
    private final Consumer<INPUT> normalAction;
    private final Consumer<INPUT> errorAction;
    private final Consumer<INPUT> finallyAction;

    public EndStep(AbstractStep<?, INPUT> previousStep, Consumer<INPUT> normalAction,
        Consumer<INPUT> errorAction, Consumer<INPUT> finallyAction) {
        super(previousStep);
        this.normalAction = normalAction;
        this.errorAction = errorAction;
        this.finallyAction = finallyAction;
    }

    /**
     * Any exception from a callback is caught and logged with the context, so a failing end action
     * cannot disturb the end handling around it.
     */
    private void executeAction(MachineContext context, Consumer<INPUT> action, INPUT input) {
        try {
            ObjectUtils.doIfNotNull(action, c -> c.accept(input));
        } catch (Exception e) {
            context.logger().e(TAG, e, () -> context.toLog("execute end acton failed"));
        }
    }

    public void endOnError(MachineContext context, INPUT input) {
        executeAction(context, errorAction, input);
    }

    public void endOnFinally(MachineContext context, INPUT input) {
        executeAction(context, finallyAction, input);
    }

    public void endOnNormal(MachineContext context, INPUT input) {
        executeAction(context, normalAction, input);
    }

    @Override
    public INPUT next(final MachineContext machineContent, INPUT initialValue, Object... otherParams)
        throws MbbTransportException {
        machineContent.terminated(false);
        machineContent.logger().d(TAG, () -> machineContent.toLog("end processing"));
        LifecycleEventBus.collector().postEndEvent(machineContent.routerContext());
        // An empty anonymous subclass is posted, so listeners can only match on the
        // ProcessEndEvent type.
        machineContent.postEvent(new ProcessEndEvent() {
        });
        return initialValue;
    }
}
