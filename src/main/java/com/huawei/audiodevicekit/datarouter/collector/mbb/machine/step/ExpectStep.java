/*
 * A machine step that checks the previous step's value against a CommonPredicate and passes the
 * value on unchanged when the check holds. A failed check is logged as a warning and thrown as
 * MbbTransportException with the predicate's error code. Because it throws, the value never
 * reaches the steps after it.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.CommonPredicate;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * Goes on with the value only when the predicate holds; else fails with the predicate's error
 */
public class ExpectStep<INPUT> extends AbstractStep<INPUT, INPUT> {
    private static final String TAG = "DataRouter_ExpectStep";

    /**
     * Used only to word the fallback error message; it takes no part in the check and may be null.
     */
    private final INPUT expected;
    private final CommonPredicate<INPUT> predicate;

    public ExpectStep(AbstractStep<?, INPUT> last, CommonPredicate<INPUT> predicate) {
        this(last, null, predicate);
    }

    public ExpectStep(AbstractStep<?, INPUT> last, INPUT expected, CommonPredicate<INPUT> predicate) {
        super(last);
        this.expected = expected;
        this.predicate = predicate;
    }

    @Override
    public INPUT next(MachineContext context, INPUT input, Object... args) throws MbbTransportException {
        if (!predicate.test(input)) {
            // The predicate's own message wins. Only when that message is null is one built from
            // expected and the actual input.
            String message = ObjectUtils.defaultIfNull(predicate.getErrorMessage(),
                ObjectUtils.format("expect %s, but %s", expected, input));
            // The message is logged before the throw, so a failed expectation shows in the log
            // even if the caller swallows the exception.
            context.logger().w(TAG, () -> context.toLog(message));
            throw new MbbTransportException(message, predicate.getErrorCode());
        }
        return input;
    }
}
