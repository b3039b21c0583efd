/*
 * Sends a reply frame built from the input without waiting for an answer, then passes the input
 * through unchanged. The mapper may return null to skip sending. Otherwise the frame goes to
 * sendMbbDirectly with callbacks that only log success or the error code, so a failed send does
 * not stop the chain.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbFunction;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;

/**
 * response on received mbb
 */
public class ResponseStep<INPUT> extends AbstractStep<INPUT, INPUT> {
    private static final String TAG = "DataRouter_ResponseStep";

    private final MbbFunction<INPUT, DataBytes> responseDataMapper;

    public ResponseStep(AbstractStep<?, INPUT> last, MbbFunction<INPUT, DataBytes> responseDataMapper) {
        super(last);
        this.responseDataMapper = responseDataMapper;
    }

    @Override
    public INPUT next(MachineContext context, INPUT input, Object... args) throws MbbTransportException {
        DataBytes data = responseDataMapper.apply(input);
        if (data == null) {
            return input;
        }
        context.logger().v(TAG, () -> context.toLog("send mbb: " + ByteUtils.toHexValue(data.get())));
        final Mbb mbb = Mbb.of(data.get());
        final String firstType = MbbUtils.getFirstHexType(data.get());
        Consumer<Void> success = ignored -> {
            context.logger().d(TAG, () -> context.toLog("send mbb %s[%s] success", mbb, firstType));
        };
        Consumer<Integer> error = e -> {
            context.logger().e(TAG, () -> context.toLog("send mbb %s[%s] failed: %d", mbb, firstType, e));
        };
        // Unlike RequestStep, which uses sendMbb and waits on a latch, no wait follows this call.
        context.sendMbbDirectly(data, success, error);
        return input;
    }
}
