package helper;

import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Parses the numbers that theme layout configs carry as strings. A value that is not a number
 * reads as 0.
 */
public final class NumberUtils {
    private static final String TAG = "NumberUtils";

    private NumberUtils() {
    }

    public static Integer parseInteger(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "parseInteger failed: %s", value);
            return 0;
        }
    }

    public static float parseFloat(String value) {
        if (value == null) {
            return 0F;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "parseFloat failed: %s", value);
            return 0F;
        }
    }
}
