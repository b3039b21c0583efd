package com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine;

/**
 * An event that an MBB machine posts to its event listeners
 */
public interface MbbMachineEvent {
    /**
     * Values the event carries
     */
    default Object[] body() {
        return new Object[0];
    }

    default String name() {
        return getClass().getSimpleName();
    }
}
