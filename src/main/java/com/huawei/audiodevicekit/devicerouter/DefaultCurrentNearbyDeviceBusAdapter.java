/*
 * Registered through AutoSpi as a Plugin whose provide ignores its argument and returns this
 * instance as the NearbyDevicePlugin. The class adds no other methods of its own.
 */
package com.huawei.audiodevicekit.devicerouter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import deviceapi.NearbyDevicePlugin;

@AutoSpi(Plugin.class)
public class DefaultCurrentNearbyDeviceBusAdapter implements Plugin<NearbyDevicePlugin>, NearbyDevicePlugin {
    @NonNull
    @Override
    public NearbyDevicePlugin provide(@Nullable final NearbyDevicePlugin devicePlugin) {
        return this;
    }
}
