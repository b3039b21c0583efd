package com.huawei.audiodevicekit.datarouter.definition.user.event;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.EventListener;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.user.DataUserInfo;
import com.huawei.audiodevicekit.datarouter.definition.user.EventLogin;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Listens for the user event Login
 */
@Generated
public final class ListenLogin implements EventListener<DataUserInfo> {
    @Override
    public Class<?> dataRouterType() {
        return EventLogin.class;
    }

    @Override
    public Class<DataUserInfo> dataType() {
        return DataUserInfo.class;
    }

    @Override
    public void subscribe(String flag, Consumer<DataUserInfo> consumer, Consumer<Exception> onError) {
        ManualManager.getInstance().subscribeEvent(EventLogin.class, flag, consumer, onError);
    }

    @Override
    public void unsubscribe(String flag) {
        ManualManager.getInstance().unsubscribe(EventLogin.class, flag);
    }
}
