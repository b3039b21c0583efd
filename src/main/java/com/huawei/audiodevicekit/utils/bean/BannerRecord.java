/*
 * Holds three mutable maps keyed by string: a click flag, an Integer show-time value and a Long
 * period value per key. The getters return the live maps, so callers add and read entries on them
 * directly, and toString prints all three.
 */
package com.huawei.audiodevicekit.utils.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告条记录
 */
public class BannerRecord {
    private Map<String, Boolean> clickRecord = new HashMap<>();
    private Map<String, Integer> showTimeRecord = new HashMap<>();
    private Map<String, Long> periodRecord = new HashMap<>();

    public Map<String, Boolean> getClickRecord() {
        return clickRecord;
    }

    public Map<String, Long> getPeriodRecord() {
        return periodRecord;
    }

    public Map<String, Integer> getShowTimeRecord() {
        return showTimeRecord;
    }

    @Override
    public String toString() {
        return "BannerRecord{"
                + "clickRecord=" + clickRecord
                + ", showTimeRecord=" + showTimeRecord
                + ", periodRecord=" + periodRecord
                + '}';
    }
}
