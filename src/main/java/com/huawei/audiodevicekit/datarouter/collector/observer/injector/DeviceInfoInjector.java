/*
 * Supplies a DeviceInfo value to fields marked with the generic Inject annotation. It looks the
 * device up through the DeviceInfoAdapter plugin, using the MAC address carried by the injection
 * context. Because its annotation is Inject, InjectorManager files it under its result type,
 * DeviceInfo.
 */
package com.huawei.audiodevicekit.datarouter.collector.observer.injector;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector.Inject;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.FieldInjector;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.InjectContext;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

@AutoSpi(FieldInjector.class)
public class DeviceInfoInjector implements FieldInjector<Inject, DeviceInfo> {

    @Override
    public DeviceInfo inject(InjectContext<Inject> context) throws Exception {
        // The adapter is fetched from Plugin on every call, so whichever DeviceInfoAdapter is
        // registered at injection time answers.
        return Plugin.get(DeviceInfoAdapter.class).getDevice(context.mac());
    }
}
