/*
 * Fills ZoneId-annotated String fields with the ID of the JVM's default time zone.
 */
package com.huawei.audiodevicekit.datarouter.collector.observer.injector;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector.ZoneId;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.FieldInjector;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.InjectContext;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

@AutoSpi(FieldInjector.class)
public class ZoneIdInjector implements FieldInjector<ZoneId, String> {

    @Override
    public String inject(InjectContext<ZoneId> context) throws Exception {
        // Reads java.time's default zone at injection time and ignores both the context and the
        // annotation's contents.
        return java.time.ZoneId.systemDefault().getId();
    }
}
