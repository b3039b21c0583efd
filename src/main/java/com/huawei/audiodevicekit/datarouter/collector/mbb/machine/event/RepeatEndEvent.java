package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.event;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineEvent;

/**
 * Posted by an MBB machine: RepeatEndEvent
 */
public interface RepeatEndEvent extends MbbMachineEvent {
}
