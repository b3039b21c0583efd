/*
 * Puts an in-memory cache, keyed by MAC, in front of the device-info table, whose rows hold an
 * anonymized MAC and an encrypted serial number. getDevice checks the MAC, serves cached entries,
 * and otherwise queries by the anonymized MAC, restores the plain MAC and serial, and caches the
 * hit. updateDevice evicts an entry so the next getDevice reads storage again. addDevice converts
 * the given object to its stored form before insert, and getAnonymizeDevices returns all rows with
 * serials decrypted but MACs still anonymized.
 */
package com.huawei.audiodevicekit.datarouter.definition.device.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector.Inject;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.FieldInjector;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.datarouter.collector.observer.injector.InjectorManager;
import com.huawei.audiodevicekit.datarouter.definition.device.DataDeviceInfo;
import com.huawei.audiodevicekit.datarouter.namespace.Device;
import com.huawei.audiodevicekit.datarouter.orm.Statement;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.AesCbc;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * device info adapter's implementation
 */
@AutoSpi(Plugin.class)
@Conditions(packageName = {
    "com.huawei.audioaccessorymanager",
    "com.huawei.smarthome",
    "com.huawei.smartaudioplugin",
    "com.huawei.audiogenesis"})
public class DeviceInfoAdapterImpl implements Plugin<DeviceInfoAdapter>, DeviceInfoAdapter {
    private static final String TAG = "DataRouter_DeviceInfoAdapterImpl";
    // Keyed by the raw MAC the caller passed, and holds records with decrypted serials;
    // ConcurrentHashMap lets lookups and evictions run on different threads without extra locking.
    private final Map<String, DeviceInfo> deviceInfoCache = new ConcurrentHashMap<>();

    @Override
    public boolean hasDevice(String mac) {
        DeviceInfo device = getDevice(mac);
        // False both for a MAC that fails the format check and for one with no stored row.
        return device != null;
    }

    @Override
    public DeviceInfo getDevice(String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            return null;
        }
        // Only found rows are put in the cache, so a MAC with no row reaches the database on every
        // call.
        if (deviceInfoCache.containsKey(mac)) {
            return deviceInfoCache.get(mac);
        }
        // Rows are stored under the anonymized form that addDevice writes, so the lookup has to
        // apply the same transform.
        Statement statement = Device.Entity.DeviceInfo.Mac.eq(Sha256Utils.anonymizeMacAddress(mac));
        DataDeviceInfo deviceInfo = (DataDeviceInfo) Device.Data.DeviceInfo.dao().query(statement);
        if (deviceInfo != null) {
            // The row came back with the anonymized MAC and the encrypted serial; both are
            // replaced on the returned object before it is cached.
            deviceInfo.setMac(mac);
            deviceInfo.setSn(Plugin.get(AesCbc.class).decrypt(deviceInfo.sn()));
            deviceInfoCache.put(mac, deviceInfo);
        }
        return deviceInfo;
    }

    @Override
    public void updateDevice(String mac) {
        deviceInfoCache.remove(mac);
    }

    @Override
    public void addDevice(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        // The cast needs a DataDeviceInfo. The caller's object is changed in place, so afterwards
        // it holds the anonymized MAC and the encrypted serial. The cache is not touched here.
        DataDeviceInfo newDeviceInfo = (DataDeviceInfo) deviceInfo;
        newDeviceInfo.setMac(Sha256Utils.anonymizeMacAddress(deviceInfo.mac()));
        newDeviceInfo.setSn(Plugin.get(AesCbc.class).encrypt(deviceInfo.sn()));
        Device.Data.DeviceInfo.dao().insert(newDeviceInfo);
    }

    @Override
    public List<DeviceInfo> getAnonymizeDevices() {
        // Rows read here bypass the cache; only the serials of DataDeviceInfo rows are decrypted,
        // and MACs stay anonymized.
        List<DeviceInfo> deviceInfoList = (List) Device.Data.DeviceInfo.dao().queries();
        Streams.forEach(deviceInfoList, deviceInfo -> {
            if (deviceInfo == null) {
                // A null row is logged and left in the returned list as it is.
                Plugin.get(Logger.class).e(TAG, "getAnonymizeDevices, deviceInfo is null");
                return;
            }
            if (deviceInfo instanceof DataDeviceInfo) {
                ((DataDeviceInfo) deviceInfo).setSn(Plugin.get(AesCbc.class).decrypt(deviceInfo.sn()));
            }
        });
        return deviceInfoList;
    }

    @Override
    public void getMbbDevice(String mac, Consumer<DeviceInfo> onSuccess, Consumer<Integer> onError) {
        // Only passes the call on; the result or error code comes back through the callbacks.
        Device.Config.Getter.MbbDeviceInfo.get(mac, onSuccess, onError);
    }

    @Override
    public FieldInjector<Inject, DeviceInfo> injector() {
        // Returns the injector the shared manager has for DeviceInfo.
        return InjectorManager.getInstance().findInjector(DeviceInfo.class);
    }

    @NonNull
    @Override
    public DeviceInfoAdapter provide(@Nullable DeviceInfoAdapter last) {
        // Always returns this instance; the earlier provider passed as last is neither wrapped nor
        // consulted.
        return this;
    }
}
