/*
 * Holds logo settings: a flag for showing the default logo, a default logo string and a
 * string-to-string map. Only the flag has a setter. getMap returns the stored map itself, so edits
 * made through it change this object.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

import java.util.Map;

public class DeviceLogo {
    private boolean showDefaultLogo;
    private String defaultLog;
    private Map<String, String> map;

    /**
     * whether showDefaultLogo
     * @return showDefaultLogo
     */
    public boolean isShowDefaultLogo() {
        return showDefaultLogo;
    }

    /**
     * setShowDefaultLogo
     * @param showDefaultLogo showDefaultLogo
     */
    public void setShowDefaultLogo(boolean showDefaultLogo) {
        this.showDefaultLogo = showDefaultLogo;
    }


    /**
     * getDefaultLog
     * @return defaultLog
     */
    public String getDefaultLog() {
        return defaultLog;
    }

    /**
     * getMap
     * @return map
     */
    public Map<String, String> getMap() {
        return map;
    }
}
