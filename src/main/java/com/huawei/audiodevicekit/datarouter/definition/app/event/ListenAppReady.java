package com.huawei.audiodevicekit.datarouter.definition.app.event;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.api.EventListener;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfo;
import com.huawei.audiodevicekit.datarouter.collector.manual.ManualManager;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.datarouter.definition.app.EventAppReady;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

import java.util.List;

/**
 * Listens for the app information being published
 */
@Generated
public final class ListenAppReady implements EventListener<AppInfo> {
    @Override
    public Class<?> dataRouterType() {
        return EventAppReady.class;
    }

    @Override
    public Class<AppInfo> dataType() {
        return AppInfo.class;
    }

    @Override
    public void subscribe(String flag, Consumer<AppInfo> consumer, Consumer<Exception> onError) {
        ManualManager.getInstance().subscribeData(DataAppInfo.class, flag, (List<DataAppInfo> data) -> {
            if (data != null && !data.isEmpty()) {
                consumer.accept(data.get(0));
            }
        }, onError);
    }

    @Override
    public void unsubscribe(String flag) {
        ManualManager.getInstance().unsubscribe(DataAppInfo.class, flag);
    }
}
