package com.huawei.audiodevicekit.datarouter.definition.user.event;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.EventSender;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.user.EventLogout;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Sends the user event Logout
 */
@Generated
public final class SendLogout implements EventSender<Void> {
    @Override
    public Class<?> dataRouterType() {
        return EventLogout.class;
    }

    @Override
    public Class<Void> dataType() {
        return Void.class;
    }

    @Override
    public <R> void post(Void value, Consumer<R> consumer, Consumer<Exception> onError) {
        try {
            ManualManager.getInstance().notifyEvent(EventLogout.class, Void.class, value);
            consumer.accept(null);
        } catch (Exception e) {
            onError.accept(e);
        }
    }
}
