package com.huawei.audiodevicekit.framework.bigdata.api;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Takes the app's dotting events for the big data reports.
 */
public interface BigData {
    /**
     * The data router component that takes the events; one that drops them when none is
     * registered.
     */
    static BigData api() {
        DataRouterComponent component = Streams.findFirst(Plugin.gets(DataRouterComponent.class),
            item -> item instanceof BigData);
        if (component != null) {
            return (BigData) component;
        }
        return new BigData() {
            @Override
            public void dotting(@Nullable String mac, String key, String value) {
            }

            @Override
            public void dottingNearby(String mac, String modelId, String key, String value) {
            }

            @Override
            public void flush() {
            }
        };
    }

    /**
     * One app event for the earphone with the MAC (or for no earphone).
     */
    void dotting(@Nullable String mac, String key, String value);

    /**
     * One event of the nearby flow.
     */
    void dottingNearby(String mac, String modelId, String key, String value);

    /**
     * Sends what is buffered.
     */
    void flush();
}
