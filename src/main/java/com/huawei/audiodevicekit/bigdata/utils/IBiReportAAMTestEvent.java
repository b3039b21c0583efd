package com.huawei.audiodevicekit.bigdata.utils;

/**
 * dotting for aam test app.
 */
public interface IBiReportAAMTestEvent {
    /**
     * dotting for aam test app.
     * @param deviceMac mac
     * @param flag flag
     * @param data event data
     * @param dropEvent event group
     */
    void dotting(final String deviceMac, final String flag, final String data, final String dropEvent);
}
