package com.huawei.audiodevicekit.featureconfig.api;

import android.text.TextUtils;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ConfigManager;

import app.compat.DeviceMatcher;

/**
 * Feature configuration of the devices: a feature applies to a device when the product
 * configuration of the device (found by its MAC) names the feature among its items.
 */
@Service(alias = "/featureconfig/service/FeatureConfigApi", cache = 2, function = {DeviceMatcher.class})
public class FeatureConfigApi implements DeviceMatcher {
    @Override
    public boolean matchesDevice(String feature, String mac) {
        // a device that the app has stored (a headset connecting for the first time is not yet)
        DeviceMessage device = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (device == null || TextUtils.isEmpty(device.getProductId())) {
            return false;
        }
        ConfigBean config = ConfigManager.getInstance().getConfigBean(device.getProductId());
        return config != null && ConfigManager.getInstance().isBlockItemEnabled(config.getCardBlockItems(), feature);
    }
}
