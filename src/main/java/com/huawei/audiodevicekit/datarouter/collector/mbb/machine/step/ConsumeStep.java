/*
 * Passes the value flowing through a step chain on unchanged and runs a side effect on it, such as
 * logging or storing it. It is built by consume and consumeIf, and a null condition makes it run
 * on every value.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicateOrDefault;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

public class ConsumeStep<INPUT> extends AbstractStep<INPUT, INPUT> {
    private final Consumer<INPUT> consumer;

    /**
     * 消费步骤
     * @param abstractStep 抽象步骤
     * @param consumer 消费者
     * @param condition 条件
     */
    public ConsumeStep(MbbPredicateOrDefault<INPUT, INPUT> condition, AbstractStep<?, INPUT> abstractStep,
        Consumer<INPUT> consumer) {
        super(condition, abstractStep);
        this.consumer = consumer;
    }

    @Override
    public INPUT next(MachineContext machineContext, INPUT input, Object... otherParams) throws MbbTransportException {
        // A null consumer is skipped, so consume(null) gives a step that only passes the value
        // along.
        ObjectUtils.doIfNotNull(consumer, c -> c.accept(input));
        return input;
    }
}
