package devicesetting;

import storage.PreferenceStore;

/**
 * Settings read from a device that are kept per device, under the device MAC and the setting name.
 */
public final class DeviceSettingStore {
    private static final String STORE_NAME = "device_setting_store";

    private static final DeviceSettingStore INSTANCE = new DeviceSettingStore();

    private DeviceSettingStore() {
    }

    public static DeviceSettingStore getInstance() {
        return INSTANCE;
    }

    /**
     * Saves the value of one setting of one device.
     *
     * @param mac the device MAC
     * @param key the setting name
     * @param value the value
     */
    public void saveSetting(String mac, String key, int value) {
        PreferenceStore.getInstance(STORE_NAME).putInt(mac + "_" + key, value);
    }
}
