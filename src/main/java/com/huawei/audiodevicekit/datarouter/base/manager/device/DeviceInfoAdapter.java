package com.huawei.audiodevicekit.datarouter.base.manager.device;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector.Inject;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.FieldInjector;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;

import java.util.List;

/**
 * Finds and keeps the headsets the data router knows; a plugin
 */
public interface DeviceInfoAdapter {
    boolean hasDevice(String mac);

    DeviceInfo getDevice(String mac);

    void updateDevice(String mac);

    void addDevice(DeviceInfo deviceInfo);

    List<DeviceInfo> getAnonymizeDevices();

    /**
     * Asks the headset itself for its information over MBB
     */
    void getMbbDevice(String mac, Consumer<DeviceInfo> onSuccess, Consumer<Integer> onError);

    FieldInjector<Inject, DeviceInfo> injector();
}
