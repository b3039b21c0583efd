/*
 * Mixin interface whose default methods read and change the current device by forwarding each call
 * to the DevicePlugin returned by Plugin.get, so implementers keep no device state of their own.
 */
package app.deviceapi;

import com.huawei.audiodevicekit.kitutils.bus.Event;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

public interface CurrentDeviceAccess {
    default String getCurrentDeviceMac() {
        return Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
    }

    default String getCurrentDeviceProductId() {
        return Plugin.get(DevicePlugin.class).getProductId();
    }

    default String getCurrentDeviceModelId() {
        return Plugin.get(DevicePlugin.class).getModelId();
    }

    default String getCurrentDeviceSubModelId() {
        return Plugin.get(DevicePlugin.class).getSubModelId();
    }

    default void updateCurrentDevice(String mac, String productId, String subModelId) {
        Plugin.get(DevicePlugin.class).updateCurrentDevice(mac, productId, subModelId);
    }

    /**
     * The listener is keyed by the current MAC, read at call time, together with the given model
     * id, and the plugin's boolean result is returned unchanged; removeStatesListener uses the
     * same pair.
     */
    default boolean registerStatesListener(String modelId, Event<Boolean> callback) {
        return Plugin.get(DevicePlugin.class).addStatesListener(getCurrentDeviceMac(), modelId, callback);
    }

    default boolean removeStatesListener(String modelId) {
        return Plugin.get(DevicePlugin.class).removeStatesListener(getCurrentDeviceMac(), modelId);
    }

    default void setCurrentDeviceMac(String mac) {
        Plugin.get(DevicePlugin.class).setCurrentDeviceMac(mac);
    }
}
