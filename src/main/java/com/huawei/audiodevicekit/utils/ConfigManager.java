package com.huawei.audiodevicekit.utils;

import com.huawei.audiodevicekit.devicemanager.bean.CardBlockBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Ref;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;

import devicemanager.config.DeviceConfigLoader;
import devices.manager.DeviceManager2;

/**
 * The app's configuration: the product configurations of the devices (through
 * {@link DeviceConfigLoader}) and the app switches, which are read from {@link Properties}.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the product configuration and hands it to the callback: at once when it is cached,
     * else on the main thread once loaded.
     */
    public void getDeviceConfig(String productId, DeviceConfigLoader.ConfigCallback callback) {
        DeviceConfigLoader.getInstance().loadConfigAsync(productId, callback);
    }

    /**
     * The product configuration when it is loaded already; otherwise null, and the load starts.
     */
    public ConfigBean getConfigBean(String productId) {
        Ref<ConfigBean> result = new Ref<>();
        DeviceConfigLoader.getInstance().loadConfigAsync(productId, config -> result.value = config);
        return result.value;
    }

    /**
     * Same as {@link #getConfigBean(String)}.
     */
    public ConfigBean findConfigByMac(String productId) {
        return getConfigBean(productId);
    }

    /**
     * Whether any card item of the blocks carries the tag.
     */
    public boolean isBlockItemEnabled(CardBlockBean[] blocks, String tag) {
        return DeviceConfigLoader.getInstance().hasCardTag(blocks, tag);
    }

    /**
     * Whether stored device data (MACs) is kept encrypted.
     */
    public boolean isEncryptionEnabled() {
        return getSwitch("config.encryption.enable", false);
    }

    /**
     * Whether log file names carry the device id instead of the UDID.
     */
    public boolean shouldUseDeviceId() {
        return getSwitch("config.log.use_device_id", false);
    }

    /**
     * Whether logs are uploaded.
     */
    public boolean isLogUploadEnabled() {
        return getSwitch("config.log.upload.enable", true);
    }

    /**
     * Whether the app runs in simple mode, without the online services (theme market ...).
     */
    public boolean isSimpleMode() {
        return getSwitch("config.simple_mode", false);
    }

    /**
     * Whether device models come from the device manager.
     */
    public boolean isDeviceManagerEnabled() {
        return getSwitch("config.device_manager.enable", true);
    }

    /**
     * Whether the device in use supports the super reminder.
     */
    public boolean isSuperRemindDevice() {
        // the device in use is the current one; its product configuration lists the reminder card
        DeviceMessage device = DBDataHelper.getDbDeviceMessageDaoManager()
            .queryDevice(DeviceManager2.getInstance().getCurrentMac());
        ConfigBean config = device == null ? null : getConfigBean(device.getProductId());
        return config != null && isBlockItemEnabled(config.getCardBlockItems(), "super_remind");
    }

    private static boolean getSwitch(String key, boolean defaultValue) {
        return Plugin.get(Properties.class).getBoolean(key, defaultValue);
    }
}
