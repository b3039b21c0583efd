/*
 * Reads a value from a device either synchronously, where failure surfaces as
 * MbbTransportException, or asynchronously through success and failure callbacks. The one-callback
 * overload fills in a failure handler that logs the code under a tag built from the implementing
 * class name.
 */
package com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol;

import com.huawei.audiodevicekit.datarouter.base.api.DataRouterApi;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

public interface MbbGetter<T> extends DataRouterApi<T> {
    T get(String mac) throws MbbTransportException;

    void get(String mac, Consumer<T> resultConsumer, Consumer<Integer> failedConsumer);

    /**
     * Failure codes passed this way are only logged and never reach the caller.
     */
    default void get(String mac, Consumer<T> successConsumer) {
        get(mac, successConsumer, failedCode -> {
            String tag = "DataRouter_" + this.getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, "get %s failed, errorCode: %d", this.getClass().getSimpleName(),
                    failedCode);
        });
    }
}
