/*
 * Adapts the device plugin to ProductInfoProvider. Registered through AutoSpi, it hands itself out
 * as the provider, and each member looks up the DevicePlugin again and forwards to it. The default
 * product id is just the device's current product id. The device id falls back to "" when no
 * device info is known.
 */
package product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import app.deviceapi.DevicePlugin;

/**
 * Product information of the current device, read from the {@link DevicePlugin}.
 */
@AutoSpi(Plugin.class)
public class DefaultProductInfoProvider implements Plugin<ProductInfoProvider>, ProductInfoProvider {
    @NonNull
    @Override
    public ProductInfoProvider provide(@Nullable ProductInfoProvider origin) {
        // The origin provider passed in is ignored, and this instance takes its place.
        return this;
    }

    private static DevicePlugin device() {
        // Looked up on every call rather than kept in a field.
        return Plugin.get(DevicePlugin.class);
    }

    @Override
    public String getProductId() {
        return device().getProductId();
    }

    @Override
    public void setProductId(String productId) {
        device().setProductId(productId);
    }

    /**
     * The product of the current device.
     */
    @Override
    public String getDefaultProductId() {
        // Returns the same value as getProductId, since no separate default is kept.
        return device().getProductId();
    }

    @Override
    public String getModelId() {
        return device().getModelId();
    }

    @Override
    public String getSubModelId() {
        return device().getSubModelId();
    }

    @Override
    public String getDeviceName() {
        return device().getDeviceName();
    }

    @Override
    public String getMacAddress() {
        return device().getCurrentDeviceMac();
    }

    @Override
    public String getDeviceId() {
        DeviceInfo2 deviceInfo = device().getDeviceInfo();
        // Gives "" instead of null while the plugin has no device info.
        return deviceInfo == null ? "" : deviceInfo.getDeviceId();
    }
}
