package com.huawei.audiodevicekit.datareport.receiver.datarouter;

import com.huawei.audiodevicekit.datareport.receiver.SppRate;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventListener;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventSender;

/**
 * Rate event of the DataReport namespace: an SppRate sent to and received from the headset on
 * Mbb 5-43-172 (see GeneratedMetaProcessor).
 */
public interface EventRate extends MbbEventSender<SppRate>, MbbEventListener<SppRate> {
}
