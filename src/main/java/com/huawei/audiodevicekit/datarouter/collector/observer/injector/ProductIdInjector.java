/*
 * Fills ProductId-annotated String fields with the product ID of the device identified by the
 * context's MAC address. The device is looked up through the DeviceInfoAdapter plugin, and the
 * annotation's value is the fallback.
 */
package com.huawei.audiodevicekit.datarouter.collector.observer.injector;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector.ProductId;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.FieldInjector;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.InjectContext;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

@AutoSpi(FieldInjector.class)
public class ProductIdInjector implements FieldInjector<ProductId, String> {

    @Override
    public String inject(InjectContext<ProductId> context) throws Exception {
        String mac = context.mac();
        String defaultValue = context.annotation().value();
        // An empty MAC skips the adapter entirely and yields the annotation's value.
        if (StringUtils.isEmpty(mac)) {
            return defaultValue;
        }
        DeviceInfo device = Plugin.get(DeviceInfoAdapter.class).getDevice(mac);
        // The default is also used when the adapter returns no device for this MAC. Otherwise the
        // device's productId is returned unchanged.
        return device == null ? defaultValue : device.productId();
    }
}
