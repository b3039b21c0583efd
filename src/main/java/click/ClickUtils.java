package click;

import com.huawei.audiodevicekit.utils.FastClickUtils;

/**
 * The click helpers of {@link ViewClickUtils} under the other name that screens use.
 */
public final class ClickUtils extends ViewClickUtils {
    private ClickUtils() {
    }

    public static FastClickUtils getInstance() {
        return FastClickUtils.getInstance();
    }
}
