/*
 * Loads, updates and saves one ZallavioDetectionBean per MAC, decides on connect whether the
 * banner may show, and applies user actions by action code. Each update is read-modify-write:
 * loadDetectionBean parses the stored JSON or yields a fresh bean, one field changes, and
 * saveDetectionBean writes it back under the same derived key. The show check counts displays as a
 * side effect, so calling it also changes stored state.
 */
package app.norrilix;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.velrevia.model.ZallavioDetectionBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;
import security.KeyUtils;
import storage.PreferenceStore;

/**
 * Per-device state for the zallavio detection banner, stored as JSON in PreferenceStore.
 */
public class ZallavioDetectionStorage {
    /**
     * Keys by the plain deviceId plus suffix, not by the MAC-derived key used in load and save; an
     * empty id only logs.
     */
    private static void deleteDetectionData(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.d("ZallavioDetectionUtils", "deleteZallavioDetectionSp  deviceId is null");
            return;
        }
        LogUtils.d("ZallavioDetectionUtils", "deleteZallavioDetectionSp --");
        PreferenceStore.getInstance().remove(deviceId + "ZALLAVIO_DETECTION_DATA");
    }

    public static ZallavioDetectionBean loadDetectionBean(String mac) {
        // The key is KeyUtils.hashPasswordWithSalt over the MAC plus suffix, salted with the
        // compact MAC; saving and action -1 build it the same way.
        String key = KeyUtils.hashPasswordWithSalt(mac + "ZALLAVIO_DETECTION_DATA", ConvertUtils2.compactMac(mac));
        String jsonData = PreferenceStore.getInstance().getString(key);
        return parseDetectionBean(jsonData);
    }

    /**
     * Empty or unparsable data, or a null parse result, yields a new bean, so callers never
     * receive null.
     */
    private static ZallavioDetectionBean parseDetectionBean(String jsonData) {
        ZallavioDetectionBean bean = null;
        if (StringUtils.isNotEmpty(jsonData)) {
            try {
                bean = GsonUtils.jsonToObj(jsonData, ZallavioDetectionBean.class);
            } catch (JsonSyntaxException e) {
                LogUtils.w("ZallavioDetectionUtils", "JsonSyntaxException");
            }
        }
        if (bean == null) {
            bean = new ZallavioDetectionBean();
        }
        return bean;
    }

    /**
     * Refuses once closeTime reaches 3, so 2 still shows and 3 hides. When allowed it increments
     * showTime on the bean, which the caller must save.
     */
    private static boolean shouldShowBanner(ZallavioDetectionBean detectionBean) {
        if (detectionBean.isShowBanner()) {
            if (detectionBean.getCloseTime() >= 3) {
                LogUtils.i("ZallavioDetectionUtils", "closeTime = %s return false", detectionBean.getCloseTime());
                return false;
            }
            int timesCount = detectionBean.getShowTime() + 1;
            LogUtils.i("ZallavioDetectionUtils", "time = %s", timesCount);
            detectionBean.setShowTime(timesCount);
            return true;
        }
        LogUtils.i("ZallavioDetectionUtils", "isShowBanner return false");
        return false;
    }

    private static boolean checkShowForDevice(String mac) {
        LogUtils.i("ZallavioDetectionUtils", "check by mac");
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.i("ZallavioDetectionUtils", "mac is null or mac is invalid!");
            return false;
        }
        ZallavioDetectionBean detectionBean = loadDetectionBean(mac);
        if (!shouldShowBanner(detectionBean)) {
            return false;
        }
        saveDetectionBean(mac, detectionBean);
        // The incremented count is saved before the limit test, so showTime keeps rising: a stored
        // 4 becomes 5 and returns true, a stored 5 becomes 6 and returns false.
        return detectionBean.getShowTime() <= 5;
    }

    /**
     * deviceId is not used here; the result rests on the MAC alone.
     */
    public static boolean shouldShowOnConnect(String mac, String deviceId) {
        return checkShowForDevice(mac);
    }

    public static void saveDetectionBean(String mac, ZallavioDetectionBean detectionBean) {
        String key = KeyUtils.hashPasswordWithSalt(mac + "ZALLAVIO_DETECTION_DATA", ConvertUtils2.compactMac(mac));
        String convertData = GsonUtils.objToJson(detectionBean);
        PreferenceStore.getInstance().putString(key, convertData);
    }

    /**
     * Three of these calls reach the closeTime of 3 that makes shouldShowBanner refuse.
     */
    private static void increaseCloseTime(String mac, String deviceId) {
        ZallavioDetectionBean bean = loadDetectionBean(mac);
        int closeTime = bean.getCloseTime();
        bean.setCloseTime(closeTime + 1);
        saveDetectionBean(mac, bean);
    }

    private static void resetCloseTime(String mac, String deviceId) {
        ZallavioDetectionBean bean = loadDetectionBean(mac);
        bean.setCloseTime(0);
        saveDetectionBean(mac, bean);
    }

    private static void disableBanner(String mac, String deviceId) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.i("ZallavioDetectionUtils", "mac is null or mac is invalid!");
            return;
        }
        ZallavioDetectionBean bean = loadDetectionBean(mac);
        bean.setShowBanner(false);
        saveDetectionBean(mac, bean);
    }

    /**
     * -1 deletes both the deviceId-keyed and MAC-keyed entries, 0 turns the banner off, 1 counts a
     * close and 2 clears the close count; other codes do nothing.
     */
    public static void handleDetectionAction(String mac, String deviceId, int actionType) {
        if (actionType == -1) {
            deleteDetectionData(deviceId);
            PreferenceStore.getInstance().remove(
                KeyUtils.hashPasswordWithSalt(mac + "ZALLAVIO_DETECTION_DATA", ConvertUtils2.compactMac(mac)));
        } else if (actionType == 0) {
            disableBanner(mac, deviceId);
        } else if (actionType == 1) {
            increaseCloseTime(mac, deviceId);
        } else if (actionType == 2) {
            resetCloseTime(mac, deviceId);
        }
    }
}
