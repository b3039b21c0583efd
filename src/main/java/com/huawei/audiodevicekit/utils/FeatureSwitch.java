package com.huawei.audiodevicekit.utils;

import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * FeatureSwitch to control  some main shutdown.
 *
 */

public class FeatureSwitch {

    private boolean isEnable = false;

    private static FeatureSwitch instance;

    private FeatureSwitch() {

    }

    /**
     * Obtains a FeatureSwitch instance.
     *
     * @return a FeatureSwitch instance.
     */
    public static synchronized FeatureSwitch getInstance() {
        if (instance == null) {
            instance = new FeatureSwitch();
        }
        return instance;
    }

    /**
     * Setting FeatureSwitch open/close
     */
    public void setEnabled(boolean enable) {
        isEnable = enable;
    }

    /**
     * @return true : if FeatureSwitch open.
     */
    public boolean isEnabled() {
        return isEnable;
    }

    /**
     * Whether the global switch of the named feature (for example "Update") is closed: the
     * property "feature.&lt;name&gt;.disabled" is "true".
     *
     * @param feature the feature name
     * @return true if the feature is switched off
     */
    public boolean isDisabled(String feature) {
        return Plugin.get(Properties.class).getBoolean("feature." + feature + ".disabled", false);
    }
}
