package com.huawei.audiodevicekit.fentavia.core.ota.data;

import java.util.List;

/**
 * The change log of a firmware version in one language, from the change log XML of the package.
 */
public class XmlChangeLogFile {
    private String language;
    private String countryCode;
    private List<String> changeLogs;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public List<String> getChangeLogs() {
        return changeLogs;
    }

    public void setChangeLogs(List<String> changeLogs) {
        this.changeLogs = changeLogs;
    }
}
