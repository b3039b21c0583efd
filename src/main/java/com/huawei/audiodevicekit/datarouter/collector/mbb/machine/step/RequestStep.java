/*
 * Sends a frame built from the input and blocks the calling thread until the context reports a
 * reply or a failure through callbacks, or until the timeout passes. The success callback maps the
 * reply with receiveMapper, and the error callback records a transport exception. Both callbacks
 * store into a shared Pair and release a CountDownLatch that next awaits. After the wait, a stored
 * exception is rethrown as an MbbTransportException; otherwise the mapped result is returned.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbBiFunction;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbFunction;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.exception.MbbMachineTimeoutException;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Pair;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * step of send {@link Mbb} to remote and then receive Mbb
 * The context will listen to the receive data and then trigger receiveMapper,
 * so following step can receive the converted data.
 */
public class RequestStep<INPUT, RESULT> extends AbstractStep<INPUT, RESULT> {
    private static final String TAG = "DataRouter_RequestStep";

    private final MbbFunction<INPUT, DataBytes> sendMapper;
    private final MbbBiFunction<INPUT, DataBytes, RESULT> receiveMapper;

    /**
     * By default the step waits three seconds for the reply; timeout(...) changes this.
     */
    private int timeout = 3;
    private TimeUnit timeoutUnit = TimeUnit.SECONDS;

    public RequestStep(AbstractStep<?, INPUT> last, MbbFunction<INPUT, DataBytes> sendMapper,
            MbbBiFunction<INPUT, DataBytes, RESULT> receiveMapper) {
        super(last);
        this.sendMapper = sendMapper;
        this.receiveMapper = receiveMapper;
    }

    @Override
    public RESULT next(MachineContext context, INPUT input, Object... args) throws MbbTransportException {
        DataBytes data = sendMapper.apply(input);
        // A null frame means nothing is sent; receiveMapper is then called with null reply data
        // and its result is returned directly.
        if (data == null) {
            return receiveMapper.apply(input, null);
        }
        final Mbb mbb = Mbb.of(data.get());
        final String firstType = MbbUtils.getFirstHexType(data.get());

        CountDownLatch countDownLatch = new CountDownLatch(1);
        // k holds the mapped result and v any failure; next reads them only after the latch is
        // released.
        Pair<RESULT, Exception> result = new Pair<>();
        Consumer<byte[]> success = bytes -> {
            context.logger().d(TAG, () -> context.toLog("send and receive mbb %s[%s] success", mbb, firstType));
            context.logger().v(TAG, () -> context.toLog("receive mbb %s[%s]: %s", mbb, firstType,
                    ByteUtils.toHexValue(bytes)));
            try {
                // Exceptions from the mapper are captured instead of thrown, so the latch is still
                // counted down.
                result.k = receiveMapper.apply(input, new DataBytes(bytes));
            } catch (Exception e) {
                result.v = e;
            }
            countDownLatch.countDown();
        };
        Consumer<Integer> error = e -> {
            context.logger().e(TAG, () -> context.toLog("send and receive mbb %s[%s] failed: %d", mbb, firstType, e));
            // The integer error code from the transport becomes the code of the exception.
            result.v = new MbbTransportException(e.intValue());
            countDownLatch.countDown();
        };
        context.sendMbb(data, success, error);

        String message = ObjectUtils.format("timeout waiting for mbb %s[%s] response", mbb, firstType);
        try {
            // A false return means neither callback ran in time, which is reported as
            // MbbMachineTimeoutException for the sent Mbb and its first type.
            if (!countDownLatch.await(this.timeout, this.timeoutUnit)) {
                throw new MbbMachineTimeoutException(mbb, MbbUtils.getFirstType(data.get()));
            }
        } catch (InterruptedException e) {
            throw new MbbTransportException(message);
        }

        Exception exception = result.v;
        if (exception != null) {
            // Transport exceptions keep their type and code; any other mapper failure is wrapped
            // as the cause.
            if (exception instanceof MbbTransportException) {
                throw (MbbTransportException) exception;
            } else {
                throw new MbbTransportException((Throwable) result.v);
            }
        }
        return result.k;
    }

    public final RequestStep<INPUT, RESULT> timeout(int timeout, TimeUnit timeoutUnit) {
        this.timeout = timeout;
        this.timeoutUnit = timeoutUnit;
        return this;
    }
}
