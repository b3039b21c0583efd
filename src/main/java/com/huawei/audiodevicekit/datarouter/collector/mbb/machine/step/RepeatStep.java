/*
 * Runs a wrapped MbbStep a number of times computed from the input and folds the results with an
 * aggregator. When the computed count is zero or negative, it either returns a default from
 * defaultIfZero or marks the context terminated and returns null. Otherwise it posts a
 * RepeatStartEvent, runs the wrapped step's next in sequence with the same input and args, and
 * posts a RepeatEndEvent carrying the same count.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.event.RepeatEndEvent;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.event.RepeatStartEvent;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicate;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiFunction;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;

/**
 * used for repeat execute another step
 */
public class RepeatStep<INPUT, RESULT> extends AbstractStep<INPUT, RESULT> {
    private static final String TAG = "DataRouter_RepeatStep";
    private final MbbStep<INPUT, RESULT> stepToRepeat;
    private final BiFunction<RESULT, RESULT, RESULT> aggregator;
    private final Function<INPUT, Integer> repeatTimeMapper;
    /**
     * Null until defaultIfZero is called; whether it is set decides between returning a default
     * and terminating the machine.
     */
    private Function<INPUT, RESULT> failoverMapper;

    public RepeatStep(AbstractStep<?, INPUT> last, MbbStep<INPUT, RESULT> stepToRepeat,
            BiFunction<RESULT, RESULT, RESULT> aggregator, Function<INPUT, Integer> repeatTimeMapper) {
        super(last);
        this.stepToRepeat = stepToRepeat;
        this.aggregator = aggregator;
        this.repeatTimeMapper = repeatTimeMapper;
    }

    public RepeatStep<INPUT, RESULT> defaultIfZero(Function<INPUT, RESULT> failoverMapper) {
        this.failoverMapper = failoverMapper;
        return this;
    }

    public RepeatStep<INPUT, RESULT> defaultIfZero(RESULT defaultIfZero) {
        // The same default object is returned for every input.
        this.failoverMapper = input -> defaultIfZero;
        return this;
    }

    @Override
    public RESULT next(MachineContext context, INPUT input, Object... args) throws MbbTransportException {
        RESULT result = null;
        int repeatTime = repeatTimeMapper.apply(input);
        if (repeatTime <= 0) {
            if (this.failoverMapper != null) {
                context.logger().w(TAG, () -> context.toLog("failover for repeat time: " + repeatTime));
                return this.failoverMapper.apply(input);
            } else {
                context.terminated(true);
                context.logger().w(TAG, () -> context.toLog("terminated for repeat time: " + repeatTime));
                return null;
            }
        }

        context.postEvent(new RepeatStartEvent() {
            @Override
            public Object[] body() {
                return new Object[]{ repeatTime };
            }
        });

        // start repeat
        for (int i = 0; i < repeatTime; i++) {
            RESULT subResult = stepToRepeat.next(context, input, args);
            // Example with three sub-results a, b and c: the result becomes a, then aggregator(a,
            // b), then aggregator(aggregator(a, b), c); a null running result is replaced by the
            // next sub-result instead of being aggregated.
            if (result == null) {
                result = subResult;
            } else {
                result = aggregator.apply(result, subResult);
            }
        }

        context.postEvent(new RepeatEndEvent() {
            @Override
            public Object[] body() {
                return new Object[]{ repeatTime };
            }
        });
        return result;
    }

    /**
     * Exposes the wrapped step's predicate, since this step reads no data itself.
     */
    public MbbPredicate predicate() {
        return this.stepToRepeat.predicate();
    }
}
