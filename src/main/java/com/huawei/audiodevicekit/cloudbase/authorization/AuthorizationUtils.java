/*
 * Converts a token lifetime in seconds into an absolute expiry that comes five minutes early, or
 * -1 when the lifetime is too short for that margin.
 */
package com.huawei.audiodevicekit.cloudbase.authorization;

import com.huawei.audiodevicekit.cloudbase.TimeUtils;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 授权工具类
 * </p>
 */
public final class AuthorizationUtils {
    public static final int EXPIRED_AHEAD_MINUTES = 5;

    private static final String TAG = "CloudBase_AuthorizationUtils";

    private AuthorizationUtils() {
    }

    /**
     * 检查Token过期时间，并计算绝对过期时间
     *
     * @param expire Token过期时长，单位秒
     * @return 绝对过期时间
     */
    public static long checkAndCalcExpiresAt(long expire) {
        // Lifetimes over 3600 seconds are only logged and still used as given.
        if (expire > TimeUnit.MINUTES.toSeconds(60)) {
            Plugin.get(Logger.class)
                    .w(TAG, "access token expires in more than 1 hour, it may be wrong");
        }
        // For example, 3600 seconds minus 300 leaves 3300; 200 seconds leaves -100 and yields -1.
        long leftTimeSeconds = expire - TimeUnit.MINUTES.toSeconds(EXPIRED_AHEAD_MINUTES);
        if (leftTimeSeconds < 0) {
            Plugin.get(Logger.class)
                    .w(TAG,
                            "access token expires in less than 5 minutes, it may causes stopping expire checking");
            return -1;
        }
        // 提前EXPIRED_AHEAD_MINUTES分钟视为过期
        return TimeUtils.now() + leftTimeSeconds * 1000;
    }
}
