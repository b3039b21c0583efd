/*
 * Contract for the plugin that holds the current device's identity (MAC, product, model and
 * sub-model ids, name, DeviceInfo2) and its state listeners; CurrentDeviceAccess reaches it
 * through Plugin.get.
 */
package app.deviceapi;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.bus.Event;

import java.io.Serializable;

public interface DevicePlugin {
    String getCurrentDeviceMac();

    String getModelId();

    String getProductId();

    String getSubModelId();

    void setProductId(String productId);

    void setModelId(String modelId);

    void setSubModelId(String subModelId);

    void updateCurrentDevice(String mac, String productId, String subModelId);

    DeviceInfo2 getDeviceInfo();

    void setDeviceInfo(DeviceInfo2 deviceInfo);

    String getDeviceName();

    void setDeviceName(String deviceName);

    /**
     * Listeners are addressed by a MAC and model id pair, and removal takes the same pair.
     */
    boolean addStatesListener(String mac, String modelId, Event<Boolean> event);

    boolean removeStatesListener(String mac, String modelId);

    void setCurrentDeviceMac(String mac);

    Serializable getSerializableData();
}
