package com.huawei.audiodevicekit.datareport.receiver.datarouter.event;

import com.huawei.audiodevicekit.datareport.receiver.datarouter.EventRate;
import com.huawei.audiodevicekit.datareport.receiver.SppRate;
import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventListener;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbManager;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Listener of EventRate, in the form the data router generates for an Mbb event listener.
 */
@Generated
public final class ListenRate implements MbbEventListener<SppRate> {
    @Override
    public Class<?> dataRouterType() {
        return EventRate.class;
    }

    @Override
    public Class<SppRate> dataType() {
        return SppRate.class;
    }

    @Override
    public void subscribe(String mac, BiConsumer<String, SppRate> resultConsumer,
            BiConsumer<String, Integer> failedConsumer) {
        MbbManager.getInstance().listenForMbb(EventRate.class, mac, resultConsumer, failedConsumer);
    }

    @Override
    public void unsubscribe(String mac) {
        MbbManager.getInstance().removeMbbListener(EventRate.class, mac);
    }

    @Override
    public void unsubscribe(String mac, String key) {
        MbbManager.getInstance().removeMbbListener(mac, EventRate.class, key);
    }

    @Override
    public void subscribe(String mac, String key, Consumer<SppRate> resultConsumer, Consumer<Integer> failedConsumer) {
        MbbManager.getInstance().listenForMbb(mac, EventRate.class, key, resultConsumer, failedConsumer);
    }
}
