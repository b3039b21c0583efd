package com.huawei.audiodevicekit.datarouter.definition.device.config;

import com.huawei.audiodevicekit.datarouter.base.annotations.Generated;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbManager;
import com.huawei.audiodevicekit.datarouter.definition.device.ConfigMbbDeviceInfo;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

/**
 * Asks the headset for its information
 */
@Generated
public final class GetMbbDeviceInfo implements ConfigMbbDeviceInfo {
    @Override
    public Class<?> dataRouterType() {
        return ConfigMbbDeviceInfo.class;
    }

    @Override
    public Class<DeviceInfo> dataType() {
        return DeviceInfo.class;
    }

    @Override
    public DeviceInfo get(String mac) throws MbbTransportException {
        return MbbManager.getInstance().requestMbbSync(mac, ConfigMbbDeviceInfo.class);
    }

    @Override
    public void get(String mac, Consumer<DeviceInfo> resultConsumer, Consumer<Integer> failedConsumer) {
        MbbManager.getInstance().requestMbbAsync(mac, ConfigMbbDeviceInfo.class, resultConsumer, failedConsumer);
    }
}
