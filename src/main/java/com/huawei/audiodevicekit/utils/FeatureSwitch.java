package com.huawei.audiodevicekit.utils;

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

}
