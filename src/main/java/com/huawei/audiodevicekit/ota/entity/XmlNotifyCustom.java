package com.huawei.audiodevicekit.ota.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * One language of the notify_custom.xml of a firmware package: the error messages by error code.
 */
public class XmlNotifyCustom {
    private final Map<String, String> errorMsgMap = new HashMap<>();

    private String language;

    private boolean isDefaultLanguage;

    public Map<String, String> getErrorMsgMap() {
        return errorMsgMap;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isDefaultLanguage() {
        return isDefaultLanguage;
    }

    public void setDefaultLanguage(boolean defaultLanguage) {
        isDefaultLanguage = defaultLanguage;
    }
}
