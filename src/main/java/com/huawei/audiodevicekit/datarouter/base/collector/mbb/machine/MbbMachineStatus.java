package com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine;

import java.util.EnumSet;

/**
 * States of an MBB machine and the states from which each change is allowed
 */
public enum MbbMachineStatus {
    CREATED,
    RUNNING,
    WAITED,
    PAUSED,
    STOP;

    /**
     * States in which the machine handles MBB data
     */
    public static EnumSet<MbbMachineStatus> isActive() {
        return EnumSet.of(RUNNING, WAITED);
    }

    public static EnumSet<MbbMachineStatus> canStart() {
        return EnumSet.of(CREATED, STOP);
    }

    public static EnumSet<MbbMachineStatus> canPause() {
        return EnumSet.of(RUNNING, WAITED);
    }

    public static EnumSet<MbbMachineStatus> canResume() {
        return EnumSet.of(PAUSED);
    }

    public static EnumSet<MbbMachineStatus> canStop() {
        return EnumSet.of(CREATED, RUNNING, WAITED, PAUSED);
    }
}
