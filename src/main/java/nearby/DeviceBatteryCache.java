/*
 * Keeps a process-wide, in-memory map from a Bluetooth address to a headset's last battery
 * snapshot, stored as the text form of a nine-element int array. updateBattery checks a
 * BatteryPercent with isBatteryValid, flattens it with buildBatteryArray into alternating level
 * and charging-state slots, and saves the result. getBattery parses the stored text back into an
 * array. Every path that has no usable data returns the same default: -1 for levels and 0 for
 * charging states.
 */
package nearby;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DeviceBatteryCache {

    private static final String TAG = "AudioNearby";

    /**
     * Created lazily; volatile so the double-checked lock in getInstance publishes a fully built
     * object.
     */
    private static volatile DeviceBatteryCache instance;
    /**
     * Values are Arrays.toString output such as "[80, 1, 75, 0, 60, 0, 60, -1, -1]", which
     * getBattery parses later; a later save for the same address replaces the earlier one.
     */
    private final Map<String, String> batteryCache = new HashMap<>();

    private DeviceBatteryCache() {
    }

    public static DeviceBatteryCache getInstance() {
        if (instance == null) {
            synchronized(DeviceBatteryCache.class) {
                if (instance == null) {
                    instance = new DeviceBatteryCache();
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty addresses are skipped, so no entry is ever keyed by them; the array is stored
     * as a new string, so later writes to the caller's array do not reach the cache.
     */
    private void saveBattery(String address, int[] battery) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        LogUtils.i(TAG, "saveDeviceBattery success: %s", Arrays.toString(battery));
        batteryCache.put(address, Arrays.toString(battery));
    }

    /**
     * 根据蓝牙地址，读取出耳机的电量信息
     * */
    public int[] getBattery(String address) {
        // A new default is built on each call, so callers may modify the returned array; it is
        // also the buffer that parsed values are written into.
        int[] defaultBattery = { -1, 0, -1, 0, -1, 0, -1, -1, -1 };
        if (TextUtils.isEmpty(address)) {
            return defaultBattery;
        }
        String deviceBattery = batteryCache.get(address);
        if (TextUtils.isEmpty(deviceBattery)) {
            return defaultBattery;
        }
        // Strips the brackets and splits on commas, so "[80, 1, 75]" gives "80", " 1" and " 75".
        // Each piece is trimmed and converted, and positions past the parsed count keep their
        // default values.
        String[] strings = deviceBattery.substring(1, deviceBattery.length() - 1).split(",");
        for (int i = 0; i < strings.length; i++) {
            defaultBattery[i] = StringUtils.toInt(strings[i].trim());
        }
        LogUtils.i(TAG, "getDeviceBattery: %s", Arrays.toString(defaultBattery));
        return defaultBattery;
    }

    /**
     * 检验BatteryPercent中的数组长度
     * @return true 如果两个数组都至少有3个元素
     * */
    public boolean isBatteryValid(BatteryPercent batteryPercent) {
        if (batteryPercent == null) {
            return false;
        }

        int[] arrayBattery = batteryPercent.getArrayBattery();
        int[] chargingState = batteryPercent.getChargingState();

        // Both arrays need at least three entries because buildBatteryArray reads indices 0 to 2
        // of each.
        return arrayBattery.length >= 3 && chargingState.length >= 3;
    }

    /**
     * 根据BatteryPercent构建出最终数组
     * */
    public int[] buildBatteryArray(BatteryPercent batteryPercent) {
        int[] defaultBattery = { -1, 0, -1, 0, -1, 0, -1, -1, -1 };
        if (batteryPercent == null) {
            return defaultBattery;
        }
        int[] arrayBattery = batteryPercent.getArrayBattery();
        int[] chargingState = batteryPercent.getChargingState();
        int minBattery = batteryPercent.getMinBattery();

        if (arrayBattery.length < 3 || chargingState.length < 3) {
            LogUtils.e(TAG, "BatteryPercent length invalid");
            return defaultBattery;
        } else {
            // Interleaves level and charging state for indices 0 to 2, then adds the minimum
            // level, then a fourth level and state only when the array has exactly four entries.
            // Example: levels {80,75,60}, states {1,0,0} and min 60 give
            // {80,1,75,0,60,0,60,-1,-1}.
            return new int[] {
                    arrayBattery[0],
                    chargingState[0],
                    arrayBattery[1],
                    chargingState[1],
                    arrayBattery[2],
                    chargingState[2],
                    minBattery,
                    arrayBattery.length == 4 ? arrayBattery[3] : -1,
                    chargingState.length == 4 ? chargingState[3] : -1
            };
        }
    }

    /**
     * 从耳机中读出电量信息，并保存
     * */
    public int[] updateBattery(String address, BatteryPercent batteryPercent) {
        // Validity is checked first, so an invalid input is never cached and the stored entry for
        // the address stays as it was.
        if (isBatteryValid(batteryPercent)) {
            int[] battery = buildBatteryArray(batteryPercent);
            saveBattery(address, battery);
            return battery;
        }
        LogUtils.e(TAG, "BatteryPercent length invalid");
        int[] defaultBattery = { -1, 0, -1, 0, -1, 0, -1, -1, -1 };
        return defaultBattery;
    }
}
