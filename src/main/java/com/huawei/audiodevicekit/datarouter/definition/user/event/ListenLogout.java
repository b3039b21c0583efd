package com.huawei.audiodevicekit.datarouter.definition.user.event;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.EventListener;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.user.EventLogout;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Listens for the user event Logout
 */
@Generated
public final class ListenLogout implements EventListener<Void> {
    @Override
    public Class<?> dataRouterType() {
        return EventLogout.class;
    }

    @Override
    public Class<Void> dataType() {
        return Void.class;
    }

    @Override
    public void subscribe(String flag, Consumer<Void> consumer, Consumer<Exception> onError) {
        ManualManager.getInstance().subscribeEvent(EventLogout.class, flag, consumer, onError);
    }

    @Override
    public void unsubscribe(String flag) {
        ManualManager.getInstance().unsubscribe(EventLogout.class, flag);
    }
}
