package wear;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;

import storage.PreferenceStore;

import security.KeyUtils;

/**
 * 佩戴帮助类：负责管理佩戴状态
 * Wearing helper class: responsible for managing wearing status
 *
 */
public class WearHelper {
    private static final String TAG = "WearHelper";

    /**
     * 获取保存的佩戴状态
     * Get the saved wearing status
     *
     * @param deviceMac 设备mac Device mac
     * @return 佩戴状态，无效时返回-1 Wearing status, -1 if unavailable
     */
    public static int getWearState(String deviceMac) {
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.w(TAG, "getSPWearState but mac is error");
            return -1;
        }
        // Get and set must build the key identically, or reads will miss the stored value.
        String keyPrefix = "wear_state";
        String key = deviceMac + keyPrefix;
        // The key is hashed with the compacted MAC as salt, so the preference key never holds the
        // raw MAC text.
        String saltKey = KeyUtils.hashPasswordWithSalt(key, ConvertUtils2.compactMac(deviceMac));
        if (StringUtils.isEmpty(saltKey)) {
            LogUtils.w(TAG, "getSPWearState but saltKey is empty");
            return -1;
        }
        // -1 means either no saved state or, as in the earlier returns, an invalid MAC or key.
        int wearState = PreferenceStore.getInstance().getInt(saltKey, -1);
        LogUtils.i(TAG, "getSPWearState wearState: %s", wearState);
        return wearState;
    }

    /**
     * 设置佩戴的状态
     * Set wearing status
     *
     * @param deviceMac 设备mac Device mac
     * @param wearState 佩戴状态 Wearing status
     */
    public static void setWearState(String deviceMac, int wearState) {
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.w(TAG, "setSPWearState but mac is error");
            return;
        }
        String keyPrefix = "wear_state";
        String key = deviceMac + keyPrefix;
        String saltKey = KeyUtils.hashPasswordWithSalt(key, ConvertUtils2.compactMac(deviceMac));
        if (StringUtils.isEmpty(saltKey)) {
            LogUtils.w(TAG, "setSPWearState but saltKey is empty");
            return;
        }
        PreferenceStore.getInstance().putInt(saltKey, wearState);
    }

}
