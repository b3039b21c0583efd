package com.huawei.audiodevicekit.datarouter.collector.mbb.exception;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

/**
 * A timed out wait inside a retry: hands the attempt back to the retry loop
 */
public class MbbMachineRetryException extends MbbTransportException {
    private static final long serialVersionUID = -4424633931125412590L;

    public MbbMachineRetryException() {
        super("retry");
    }
}
