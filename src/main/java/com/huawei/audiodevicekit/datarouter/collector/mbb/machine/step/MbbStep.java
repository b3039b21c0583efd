/*
 * Waits for one incoming frame that the predicate must accept, converts it with the step's
 * function, and can then send a reply through an optional ResponseStep. next sets the machine
 * status to WAITED, blocks on the context for data, validates it, restores RUNNING, maps it and
 * optionally responds. A wait that times out goes to handleTimeout, which posts a timeout event
 * and may re-enter next for a number of retries. The retries are coordinated through a "retryFlag"
 * value in the shared MachineContext, and the method ends by returning a failover result or
 * throwing. The builder methods configure timeout, retries, failover and the response, and each
 * returns this for chaining.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStatus;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbBiFunction;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbFunction;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.exception.MbbMachineRetryException;
import com.huawei.audiodevicekit.datarouter.collector.mbb.exception.MbbMachineTimeoutException;
import com.huawei.audiodevicekit.datarouter.collector.mbb.machine.event.MbbStepTimeoutEvent;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicate;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicateOrDefault;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.concurrent.TimeUnit;

/**
 * step of {@link Mbb}
 */
public final class MbbStep<INPUT, RESULT> extends AbstractStep<INPUT, RESULT> {
    private static final String TAG = "DataRouter_MbbStep";

    private final MbbPredicate predicate;
    private final MbbBiFunction<INPUT, byte[], RESULT> function;
    private final MbbStepTimeoutEvent timeoutEvent;
    /**
     * The default of -1 is passed unchanged to waitForMbb until timeout(...) replaces the
     * supplier; it is read again on every wait, so a supplier can yield a different value each
     * time.
     */
    private Supplier<Integer> timeoutSupplier = () -> -1;
    private TimeUnit timeoutUnit = TimeUnit.SECONDS;
    /**
     * Null unless thenResponse was called; next only consults it after a successful conversion.
     */
    private ResponseStep<RESULT> responseStep;
    /**
     * Evaluated with the step input at timeout time; the default of zero sends a timeout straight
     * to failover or the timeout exception.
     */
    private MbbFunction<INPUT, Integer> maxRetryTimesSupplier = input -> 0;
    /**
     * When null, a timeout that outlasts all retries throws MbbMachineTimeoutException instead of
     * returning a value.
     */
    private Supplier<RESULT> timeoutResultSupplier;

    public MbbStep(AbstractStep<?, INPUT> last, MbbPredicate predicate,
            MbbBiFunction<INPUT, byte[], RESULT> function) {
        // Passes no predicateOrDefault to the base step.
        this(null, last, predicate, function);
    }

    public MbbStep(MbbPredicateOrDefault<INPUT, RESULT> predicateOrDefault,
            AbstractStep<?, INPUT> last, MbbPredicate predicate,
            MbbBiFunction<INPUT, byte[], RESULT> function) {
        super(predicateOrDefault, last);
        this.predicate = predicate;
        // Built once, so every timeout of this step posts the same event instance.
        this.timeoutEvent = new MbbStepTimeoutEvent(predicate);
        this.function = function;
    }

    @NonNull
    public MbbPredicate predicate() {
        return predicate;
    }

    private RESULT handleTimeout(MachineContext context, INPUT input, Object[] args) throws MbbTransportException {
        context.logger().w(TAG, () -> context.toLog("timeout when waiting for mbb " + predicate));
        // The flag is set only while an outer handleTimeout runs its retry loop, so a timeout
        // inside a retried next call throws here and lets that loop count the attempt instead of
        // starting a nested loop.
        if (context.get("retryFlag", false)) {
            throw new MbbMachineRetryException();
        }

        // post timeout event
        context.postEvent(this.timeoutEvent);

        // try retry
        int retryCount = maxRetryTimesSupplier.apply(input);
        // Example with retryCount 2: the first wait times out and posts an event, and the flag is
        // set. Both re-entered next calls time out, each throwing MbbMachineRetryException, which
        // is caught and posts another event, so three timeout events are posted before falling
        // through to failover. Any other exception from a retried next propagates after the flag
        // is cleared.
        if (retryCount > 0) {
            context.set("retryFlag", true);
            try {
                for (int i = 0; i < retryCount; i++) {
                    try {
                        return next(context, input, args);
                    } catch (MbbMachineRetryException ignore) {
                        // post timeout event
                        context.postEvent(this.timeoutEvent);
                    }
                }
            } finally {
                // Cleared however the retries end so that a later timeout in this context can retry
                // again.
                context.set("retryFlag", false);
            }
        }

        if (this.timeoutResultSupplier != null) {
            // failover
            RESULT result = timeoutResultSupplier.get();
            context.logger().d(TAG, () -> context.toLog("resume running"));
            // next set WAITED before the wait, so the status is restored here just as after a
            // normal receive.
            context.setStatus(MbbMachineStatus.RUNNING);
            return result;
        } else {
            throw new MbbMachineTimeoutException(predicate.getMbb(), predicate.getType());
        }
    }

    private void validateData(MachineContext context, byte[] data) throws MbbTransportException {
        // Rejected data ends the step with an MbbTransportException whose message shows the
        // context identity, the expected predicate and the Mbb and first type actually received.
        if (!predicate.validate(data)) {
            int v = -1001;
            String expect = predicate.toString();
            String actual = ObjectUtils.format("%s[%s]", Mbb.of(data), MbbUtils.getFirstHexType(data));
            throw new MbbTransportException(ObjectUtils.format("%s Expect: %s, Actual: %s",
                    context.identity(), expect, actual), v);
        }
    }

    public MbbStep<INPUT, RESULT> failoverOnTimeout(@NonNull Supplier<RESULT> failoverResult) {
        this.timeoutResultSupplier = failoverResult;
        return this;
    }

    /**
     * Order matters: the status is WAITED only while blocking, and validation runs before RUNNING
     * is restored. The converted result decides whether the response step runs; when it does, its
     * return value replaces the result.
     */
    @Override
    public RESULT next(MachineContext context, INPUT input, Object... args) throws MbbTransportException {
        // wait
        context.setStatus(MbbMachineStatus.WAITED);
        context.logger().d(TAG, () -> context.toLog("wait for mbb " + predicate));

        // get data
        byte[] data = context.waitForMbb(this.timeoutSupplier.get(), this.timeoutUnit);
        // A null return from waitForMbb means no data arrived in time.
        if (data == null) {
            // timeout, handle timeout related actions
            return handleTimeout(context, input, args);
        }
        context.logger().v(TAG, () -> context.toLog("pull data from queue: " + ByteUtils.toHexValue(data)));

        // validate
        validateData(context, data);

        // resume
        context.logger().d(TAG, () -> context.toLog("resume running"));
        context.setStatus(MbbMachineStatus.RUNNING);

        //  type conversion
        RESULT result = function.apply(input, data);

        // response
        if (responseStep != null && responseStep.ifExecute(result)) {
            return responseStep.next(context, result, args);
        }
        return result;
    }

    public MbbStep<INPUT, RESULT> thenResponse(Mbb mbb, MbbTLV tlv) {
        this.responseStep = super.response(mbb, tlv);
        return this;
    }

    public MbbStep<INPUT, RESULT> thenResponse(Mbb mbb, MbbFunction<RESULT, MbbTLV> tlvMapper) {
        this.responseStep = super.response(mbb, tlvMapper);
        return this;
    }

    /**
     * Only a positive timeout replaces the supplier and only a non-null unit replaces the unit, so
     * timeout(0, null) leaves both settings as they were.
     */
    public MbbStep<INPUT, RESULT> timeout(int timeout, TimeUnit timeoutUnit) {
        if (timeout > 0) {
            this.timeoutSupplier = () -> timeout;
        }
        if (timeoutUnit != null) {
            this.timeoutUnit = timeoutUnit;
        }
        return this;
    }

    public MbbStep<INPUT, RESULT> timeout(Supplier<Integer> supplier, TimeUnit timeoutUnit) {
        if (supplier != null) {
            this.timeoutSupplier = supplier;
        }
        if (timeoutUnit != null) {
            this.timeoutUnit = timeoutUnit;
        }
        return this;
    }

    public MbbStep<INPUT, RESULT> retryOnTimeout(int retryCount) {
        // The count is captured once and returned for every input; calling either retryOnTimeout
        // again replaces it.
        this.maxRetryTimesSupplier = input -> retryCount;
        return this;
    }

    public MbbStep<INPUT, RESULT> retryOnTimeout(MbbFunction<INPUT, Integer> retryCountMapper) {
        this.maxRetryTimesSupplier = retryCountMapper;
        return this;
    }
}
