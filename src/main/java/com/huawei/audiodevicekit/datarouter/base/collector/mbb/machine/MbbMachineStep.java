package com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

/**
 * One step of an MBB machine: turns the result of the step before into its own
 *
 * @param <INPUT> result of the step before
 * @param <RESULT> result of this step
 */
public interface MbbMachineStep<INPUT, RESULT> {
    RESULT next(MachineContext context, INPUT input, Object... args) throws MbbTransportException;

    /**
     * Whether the step runs for this input; when it does not, defaultNext() is its result
     */
    boolean ifExecute(INPUT input);

    RESULT defaultNext();
}
