/*
 * Holds a codec constant, set once at class load: 12 on Android 14 or later, otherwise 6.
 */
package codec2;

import com.huawei.audiodevicekit.utils.AppUtils;

public class LimitConfig {
    public static final int LHDC_LL_CODEC = AppUtils.isAndroid14OrLater() ? 12 : 6;
}
