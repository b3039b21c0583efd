/*
 * Writes a value to a device either synchronously, returning an int result or throwing
 * MbbTransportException, or asynchronously through result and failure callbacks. The one-callback
 * overload supplies a failure handler that only logs, so a caller using it learns only of success.
 */
package com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol;

import com.huawei.audiodevicekit.datarouter.base.api.DataRouterApi;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

public interface MbbSetter<T> extends DataRouterApi<T> {
    int set(String mac, T data) throws MbbTransportException;

    void set(String mac, T data, Consumer<Integer> resultConsumer, Consumer<Integer> failedConsumer);

    default void set(String mac, T data, Consumer<Integer> successConsumer) {
        set(mac, data, successConsumer, failedCode -> {
            String tag = "DataRouter_" + this.getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, "set %s failed, errorCode: %d", this.getClass().getSimpleName(),
                    failedCode);
        });
    }
}
