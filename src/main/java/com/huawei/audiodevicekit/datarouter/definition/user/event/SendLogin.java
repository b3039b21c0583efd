package com.huawei.audiodevicekit.datarouter.definition.user.event;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.EventSender;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.EventLogin;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Sends the user event Login
 */
@Generated
public final class SendLogin implements EventSender<DataUserInfo> {
    @Override
    public Class<?> dataRouterType() {
        return EventLogin.class;
    }

    @Override
    public Class<DataUserInfo> dataType() {
        return DataUserInfo.class;
    }

    @Override
    public <R> void post(DataUserInfo value, Consumer<R> consumer, Consumer<Exception> onError) {
        try {
            ManualManager.getInstance().notifyEvent(EventLogin.class, DataUserInfo.class, value);
            consumer.accept(null);
        } catch (Exception e) {
            onError.accept(e);
        }
    }
}
