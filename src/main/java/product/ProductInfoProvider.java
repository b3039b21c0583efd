package product;

import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;

/**
 * The product, model and identity of the device in use; provided through the plugin lookup.
 */
@Pluggable
public interface ProductInfoProvider {
    String getProductId();

    void setProductId(String productId);

    /**
     * The product to fall back on when a page is given none.
     */
    String getDefaultProductId();

    String getModelId();

    String getSubModelId();

    String getDeviceName();

    /**
     * The Bluetooth MAC address of the device.
     */
    String getMacAddress();

    /**
     * The id the device reports of itself.
     */
    String getDeviceId();
}
