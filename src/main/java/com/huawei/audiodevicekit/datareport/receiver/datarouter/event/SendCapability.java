package com.huawei.audiodevicekit.datareport.receiver.datarouter.event;

import com.huawei.audiodevicekit.datareport.receiver.datarouter.EventCapability;
import com.huawei.audiodevicekit.datareport.receiver.capability.ReportCapabilities;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventSender;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbManager;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Sender of EventCapability, in the form the data router generates for an Mbb event sender.
 */
@Generated
public final class SendCapability implements MbbEventSender<ReportCapabilities> {
    @Override
    public Class<?> dataRouterType() {
        return EventCapability.class;
    }

    @Override
    public Class<ReportCapabilities> dataType() {
        return ReportCapabilities.class;
    }

    @Override
    public void post(String mac, ReportCapabilities data, Consumer<Integer> resultConsumer, Consumer<Integer> failedConsumer) {
        MbbManager.getInstance().sendMbbEvent(mac, EventCapability.class, data, resultConsumer, failedConsumer);
    }
}
