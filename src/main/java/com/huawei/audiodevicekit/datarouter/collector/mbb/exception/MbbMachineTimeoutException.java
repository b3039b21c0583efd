package com.huawei.audiodevicekit.datarouter.collector.mbb.exception;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * No answer of the awaited MBB command and type came in time
 */
public class MbbMachineTimeoutException extends MbbTransportException {
    private static final long serialVersionUID = 3985172369140021838L;

    public MbbMachineTimeoutException(Mbb mbb, byte type) {
        super(ObjectUtils.format("timeout when waiting for %s[%d]", mbb, type));
    }
}
