/*
 * Feature ability that registers, under a tag, a callback reporting a link's connected state and
 * mac.
 */
package app.listener;

import feature.ability.FeatureAbility;

public interface DeviceListenerRegistry extends FeatureAbility {
    void registerListener(String tag, String deviceName, String linkMac, ResultCallback callback);

    interface ResultCallback {
        void onResult(boolean connected, String linkMac);
    }
}
