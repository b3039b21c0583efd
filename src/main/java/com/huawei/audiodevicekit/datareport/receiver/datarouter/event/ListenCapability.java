package com.huawei.audiodevicekit.datareport.receiver.datarouter.event;

import com.huawei.audiodevicekit.datareport.receiver.datarouter.EventCapability;
import com.huawei.audiodevicekit.datareport.receiver.capability.ReportCapabilities;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventListener;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbManager;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Listener of EventCapability, in the form the data router generates for an Mbb event listener.
 */
@Generated
public final class ListenCapability implements MbbEventListener<ReportCapabilities> {
    @Override
    public Class<?> dataRouterType() {
        return EventCapability.class;
    }

    @Override
    public Class<ReportCapabilities> dataType() {
        return ReportCapabilities.class;
    }

    @Override
    public void subscribe(String mac, BiConsumer<String, ReportCapabilities> resultConsumer,
            BiConsumer<String, Integer> failedConsumer) {
        MbbManager.getInstance().listenForMbb(EventCapability.class, mac, resultConsumer, failedConsumer);
    }

    @Override
    public void unsubscribe(String mac) {
        MbbManager.getInstance().removeMbbListener(EventCapability.class, mac);
    }

    @Override
    public void unsubscribe(String mac, String key) {
        MbbManager.getInstance().removeMbbListener(mac, EventCapability.class, key);
    }

    @Override
    public void subscribe(String mac, String key, Consumer<ReportCapabilities> resultConsumer, Consumer<Integer> failedConsumer) {
        MbbManager.getInstance().listenForMbb(mac, EventCapability.class, key, resultConsumer, failedConsumer);
    }
}
