package com.huawei.audiodevicekit.datarouter.collector.mbb.exception;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbRuntimeException;

/**
 * The MBB machine of a device has not been started
 */
public class MbbMachineNotStartException extends MbbRuntimeException {
    private static final long serialVersionUID = 5236631708842250119L;

    public MbbMachineNotStartException(String deviceId) {
        super("mbb machine is not started for " + deviceId);
    }
}
