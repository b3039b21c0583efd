/*
 * Subscription contract for device events. Callers register per-MAC handlers for data and for
 * failure codes, either for every event of a MAC or for one key within it, and remove them by MAC
 * or by MAC and key. The default overloads supply a failure handler that only logs the error code,
 * under a tag built from the implementing class's simple name.
 */
package com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol;

import com.huawei.audiodevicekit.datarouter.base.api.DataRouterApi;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

public interface MbbEventListener<T> extends DataRouterApi<T> {

    void subscribe(String mac, BiConsumer<String, T> resultConsumer, BiConsumer<String, Integer> failedConsumer);

    void unsubscribe(String mac);

    void unsubscribe(String mac, String key);

    /**
     * The logging handler writes the MAC handed to the failure callback, after convertMac, rather
     * than the MAC that was subscribed.
     */
    default void subscribe(String mac, BiConsumer<String, T> successConsumer) {
        subscribe(mac, successConsumer, (resultMac, resultCode) -> {
            String tag = "DataRouter_" + this.getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, "[%s]%s data received failed, errorCode: %s",
                    BluetoothUtils.convertMac(resultMac), this.getClass().getSimpleName(), resultCode);
        });
    }

    void subscribe(String mac, String key, Consumer<T> resultConsumer, Consumer<Integer> failedConsumer);

    /**
     * The keyed form's failure callback receives only the code, so this log line carries no MAC.
     */
    default void subscribe(String mac, String key, Consumer<T> successConsumer) {
        subscribe(mac, key, successConsumer, resultCode -> {
            String tag = "DataRouter_" + this.getClass().getSimpleName();
            Plugin.get(Logger.class).e(tag, "%s data received failed, errorCode: %s",
                    this.getClass().getSimpleName(), resultCode);
        });
    }
}
