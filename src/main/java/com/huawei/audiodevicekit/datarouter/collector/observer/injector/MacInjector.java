/*
 * Fills Mac-annotated String fields with the MAC address from the routing context, or with the
 * annotation's value when the context has none.
 */
package com.huawei.audiodevicekit.datarouter.collector.observer.injector;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector.Mac;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.FieldInjector;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.InjectContext;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

@AutoSpi(FieldInjector.class)
public class MacInjector implements FieldInjector<Mac, String> {

    @Override
    public String inject(InjectContext<Mac> context) throws Exception {
        // When StringUtils.isEmpty judges the context MAC empty, the annotation's value becomes
        // the field's default. Otherwise the MAC is returned as is.
        return StringUtils.isEmpty(context.mac()) ? context.annotation().value() : context.mac();
    }
}
