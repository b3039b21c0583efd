package com.huawei.audiodevicekit.datarouter.definition.device;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbGetter;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;

/**
 * Data router definition of the device namespace: the headset's information, asked of the headset
 * over MBB (service 1, command 7) and read by MbbToDeviceInfo
 */
public interface ConfigMbbDeviceInfo extends MbbGetter<DeviceInfo> {
}
