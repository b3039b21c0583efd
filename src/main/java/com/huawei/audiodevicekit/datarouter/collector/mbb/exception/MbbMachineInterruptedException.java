package com.huawei.audiodevicekit.datarouter.collector.mbb.exception;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

/**
 * The thread of an MBB machine was interrupted while it waited
 */
public class MbbMachineInterruptedException extends MbbTransportException {
    private static final long serialVersionUID = -1186436219620353913L;

    public MbbMachineInterruptedException(String message) {
        super(message);
    }
}
