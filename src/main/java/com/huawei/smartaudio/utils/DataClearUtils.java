/*
 * Wipes locally stored app data in two scopes. clearCache deletes device records with valid MACs,
 * the paired-device table, help history, KeyUtils and analytics data, and resets all preferences
 * while carrying four user-profile strings across the wipe. clearLocaleUserAccountData blanks
 * those same four strings and empties the user-info table, which clearCache leaves alone.
 */
package com.huawei.smartaudio.utils;

import com.huawei.audiodevicekit.bigdata.utils.HiAnalyticManager;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import storage.PreferenceStore;

import security.KeyUtils;

/**
 * 数据清理工具类
 */
public class DataClearUtils {
    private static final String TAG = DataClearUtils.class.getSimpleName();

    /**
     * 清理数据库跟缓存
     */
    public static void clearCache() {
        // 删除为本地配对的蓝牙设备信息
        deleteLocalDevice();
        // 清除除用户信息之外的SharedPreferences信息
        clearSPExceptUserInfo();
        // 清空设备数据
        DBDataHelper.getDbPairedDeviceManager().deleteAll();
        // This runs after the preference wipe above, so the explicit 0 stays stored.
        PreferenceStore.getInstance().putLong("getHiLinkTime", 0L, true);
        KeyUtils.clear();
        // 清空帮助历史消息
        DBDataHelper.getDbMainHelpDaoManager().deleteAll();
        HiAnalyticManager.clearData();
    }

    /**
     * 清除本地用户信息
     */
    public static void clearLocaleUserAccountData() {
        // 删除用户名
        PreferenceStore.getInstance().putString("user_display_name", "");
        // 删除用户头像
        PreferenceStore.getInstance().putString("user_avatar_uri", "");
        // 删除国家码
        PreferenceStore.getInstance().putString("user_service_country_code", "");
        PreferenceStore.getInstance().putStringSync("user_country_code", "", true);
        DBDataHelper.getDbUserInfoManager().deleteAll();
    }

    private static void clearSPExceptUserInfo() {
        // These are read before clearAll, because afterwards the keys would return only the empty
        // default.
        String userName = PreferenceStore.getInstance().getString("user_display_name", "");
        String userPicture = PreferenceStore.getInstance().getString("user_avatar_uri", "");
        String userServiceCountryCode = PreferenceStore.getInstance()
                .getString("user_service_country_code", "");
        String userCountryCode = PreferenceStore.getInstance().getString("user_country_code", "");

        // Everything is cleared here, user strings included, and then the four saved values are
        // written back; a key that was missing comes back as an empty string.
        PreferenceStore.getInstance().clearAll(true);
        PreferenceStore.getInstance().putString("user_display_name", userName);
        PreferenceStore.getInstance().putString("user_avatar_uri", userPicture);
        PreferenceStore.getInstance().putString("user_service_country_code", userServiceCountryCode);
        PreferenceStore.getInstance().putString("user_country_code", userCountryCode);
    }

    /**
     * 删除MAC地址有效的本地设备信息
     */
    private static void deleteLocalDevice() {
        List<DeviceMessage> devices = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDevice();
        // A null result is logged and ends only this step, and clearCache still goes on with its
        // other deletions.
        if (devices == null) {
            LogUtils.e(TAG, "devices is null");
            return;
        }
        for (DeviceMessage deviceMessage : devices) {
            // Records whose MAC fails BluetoothUtils.checkMac are kept in the table.
            if (BluetoothUtils.checkMac(deviceMessage.getDeviceMac())) {
                DBDataHelper.getDbDeviceMessageDaoManager().deleteDevice(deviceMessage.getDeviceMac());
            }
        }
    }
}
