/*
 * A machine step that turns the previous step's value into a new one through an MbbFunction,
 * optionally guarded by a CommonPredicate. A failed guard throws MbbTransportException with the
 * predicate's code and message, or with a "does not match" message when the predicate has none. An
 * MbbTransportException from the map itself propagates as it is.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbFunction;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.CommonPredicate;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * Maps the value to another; when a predicate is given, it must hold first
 */
public class MapStep<INPUT, RESULT> extends AbstractStep<INPUT, RESULT> {
    /**
     * May be null, in which case every input goes straight to the map.
     */
    private final CommonPredicate<INPUT> predicate;
    private final MbbFunction<INPUT, RESULT> map;

    public MapStep(AbstractStep<?, INPUT> last, CommonPredicate<INPUT> predicate, MbbFunction<INPUT, RESULT> map) {
        super(last);
        this.predicate = predicate;
        this.map = map;
    }

    @Override
    public RESULT next(MachineContext context, INPUT input, Object... args) throws MbbTransportException {
        // Unlike ExpectStep, a failed check here is thrown without being logged first.
        if (predicate != null && !predicate.test(input)) {
            throw new MbbTransportException(ObjectUtils.defaultIfNull(predicate.getErrorMessage(),
                ObjectUtils.format("%s does not match", input)), predicate.getErrorCode());
        }
        return map.apply(input);
    }
}
