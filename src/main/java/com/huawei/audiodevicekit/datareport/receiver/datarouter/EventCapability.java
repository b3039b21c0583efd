package com.huawei.audiodevicekit.datareport.receiver.datarouter;

import com.huawei.audiodevicekit.datareport.receiver.capability.ReportCapabilities;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventListener;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventSender;

/**
 * Capability event of the DataReport namespace: ReportCapabilities sent to and received from the
 * headset on Mbb 5-43-172 (see GeneratedMetaProcessor).
 */
public interface EventCapability extends MbbEventSender<ReportCapabilities>, MbbEventListener<ReportCapabilities> {
}
