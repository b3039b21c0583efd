/*
 * Reports a machine state change requested from a state that does not allow it. The factory builds
 * the message from the current status and the allowed set, such as one of the MbbMachineStatus
 * can* sets.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.exception;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbRuntimeException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStatus;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.Set;

/**
 * An MBB machine was asked to change state from a state that does not allow it
 */
public class MbbMachineIllegalStatusException extends MbbRuntimeException {
    private static final long serialVersionUID = -8215340990254631379L;

    public MbbMachineIllegalStatusException(String message) {
        super(message);
    }

    /**
     * Example: of(PAUSED, MbbMachineStatus.canPause()) gives a message that names PAUSED and the
     * allowed RUNNING and WAITED.
     */
    public static MbbMachineIllegalStatusException of(MbbMachineStatus status, Set<MbbMachineStatus> legalSet) {
        return new MbbMachineIllegalStatusException(
            ObjectUtils.format("status %s is illegal, it should be one of %s", status, legalSet));
    }
}
