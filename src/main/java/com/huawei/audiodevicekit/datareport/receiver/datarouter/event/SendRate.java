package com.huawei.audiodevicekit.datareport.receiver.datarouter.event;

import com.huawei.audiodevicekit.datareport.receiver.datarouter.EventRate;
import com.huawei.audiodevicekit.datareport.receiver.SppRate;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventSender;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbManager;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Sender of EventRate, in the form the data router generates for an Mbb event sender.
 */
@Generated
public final class SendRate implements MbbEventSender<SppRate> {
    @Override
    public Class<?> dataRouterType() {
        return EventRate.class;
    }

    @Override
    public Class<SppRate> dataType() {
        return SppRate.class;
    }

    @Override
    public void post(String mac, SppRate data, Consumer<Integer> resultConsumer, Consumer<Integer> failedConsumer) {
        MbbManager.getInstance().sendMbbEvent(mac, EventRate.class, data, resultConsumer, failedConsumer);
    }
}
