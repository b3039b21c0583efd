/*
 * Contract for sending an event to a device by MAC, with separate callbacks for a result code and
 * a failure code. The shorter overloads chain: the two-argument form logs success at info level
 * and delegates to the one-callback form, which adds a failure handler that logs an error.
 */
package com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol;

import com.huawei.audiodevicekit.datarouter.base.api.DataRouterApi;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

public interface MbbEventSender<T> extends DataRouterApi<T> {

    void post(String mac, T data, Consumer<Integer> resultConsumer, Consumer<Integer> failedConsumer);

    default void post(String mac, T data, Consumer<Integer> successConsumer) {
        post(mac, data, successConsumer, resultCode -> {
            String tag = "DataRouter_" + this.getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, "post %s event failed, errorCode: %s",
                    this.getClass().getSimpleName(), resultCode);
        });
    }

    /**
     * With this form both outcomes end up only in the log, and nothing is returned to the caller.
     */
    default void post(String mac, T data) {
        post(mac, data, resultCode -> {
            String tag = "DataRouter_" + this.getClass().getSimpleName();
            Plugin.get(Logger.class).i(tag, "post %s event success[%d]", this.getClass().getSimpleName(), resultCode);
        });
    }
}
