package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.event;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineEvent;

/**
 * Posted by an MBB machine: ProcessEndEvent
 */
public interface ProcessEndEvent extends MbbMachineEvent {
}
