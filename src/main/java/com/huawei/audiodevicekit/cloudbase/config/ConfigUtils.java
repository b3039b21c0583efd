package com.huawei.audiodevicekit.cloudbase.config;

import com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig.LimiterConfig;
import com.huawei.audiodevicekit.kitutils.config.ConfigCloud;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Reads the cloud layer's own settings from the cloud configuration service.
 */
public final class ConfigUtils {
    /**
     * Where the limiter configuration is kept in the cloud configuration.
     */
    private static final String LIMITER_GROUP = "config0";

    private static final String LIMITER_SETTING = "cloudbase";

    private static final String LIMITER_KEY = "limiter";

    private ConfigUtils() {
    }

    /**
     * The rate and user limits delivered by the cloud.
     *
     * @return the configuration, or null when there is none
     */
    public static LimiterConfig getLimitConfigFromCloud() {
        return Plugin.get(ConfigCloud.class)
                .getGlobal(LimiterConfig.class, LIMITER_GROUP, LIMITER_SETTING, LIMITER_KEY);
    }
}
