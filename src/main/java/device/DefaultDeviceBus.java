/*
 * Fallback DeviceBus registered through AutoSpi that accepts every call and does nothing. Adding
 * or removing a device and every post method have empty bodies, and getDevice returns null for any
 * address. It also reports a priority through the Priority interface.
 */
package device;

import com.huawei.audiodevicekit.kitutils.device.DataChannel;
import com.huawei.audiodevicekit.kitutils.device.DeviceBus;
import com.huawei.audiodevicekit.kitutils.device.DeviceCapabilityEvent;
import com.huawei.audiodevicekit.kitutils.device.DeviceConnectionEvent;
import com.huawei.audiodevicekit.kitutils.device.DeviceStateEvent;
import com.huawei.audiodevicekit.kitutils.device.GlobalEvent;
import com.huawei.audiodevicekit.kitutils.plugin.Priority;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

/**
 * No-op implementation of {@link DeviceBus}.
 */
@AutoSpi(value = DeviceBus.class)
public class DefaultDeviceBus implements DeviceBus, Priority {
    @Override
    public int priority() {
        // Reports the largest possible int as this implementation's priority.
        return Integer.MAX_VALUE;
    }

    @Override
    public void addDevice(String address) {

    }

    @Override
    public void removeDevice(String address) {

    }

    @Override
    public DataChannel getDevice(String address) {
        // Returns null for every address, so callers must handle the case where no DataChannel
        // exists.
        return null;
    }

    @Override
    public void postConnectionEvent(DeviceConnectionEvent event, String address, byte[] data) {

    }

    @Override
    public void postDeviceState(DeviceStateEvent event, int priority, String address) {

    }

    @Override
    public void postDeviceEvent(DeviceStateEvent event, String address) {

    }

    @Override
    public void postDeviceCapability(DeviceCapabilityEvent event, String address) {

    }

    @Override
    public void postGlobalEvent(GlobalEvent event) {

    }
}
