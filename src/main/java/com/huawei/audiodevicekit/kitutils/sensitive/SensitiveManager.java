/*
 * Keeps a single process-wide SensitiveFilter per SensitiveType, obtained through
 * ObjectUtils.checkInMap with type::getFilter. It passes text through every filter in the map. The
 * mutators and doDesensitize synchronize on the manager, so map changes never interleave with a
 * pass. desensitize wraps the pass so that any exception is logged and the input is returned
 * unchanged.
 */
package com.huawei.audiodevicekit.kitutils.sensitive;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.logger.compress.SkipCompressLogScanning;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

@SkipCompressLogScanning
public class SensitiveManager {

    private static final String TAG = "SensitiveManager";

    private final Map<SensitiveType, SensitiveFilter> filterMap = new HashMap<>();

    /**
     * Empty input is returned as is. filterMap is a HashMap, so the order in which types are
     * applied is not fixed.
     */
    private synchronized String doDesensitize(String value) {
        if (StringUtils.isEmpty(value)) {
            return value;
        }

        String filtered = value;
        // Each filter works on the result of the filters before it, so items of every type are
        // replaced.
        for (SensitiveFilter filter : filterMap.values()) {
            FilterResult result = filter.filter(filtered);

            if (result.isMatch()) {
                filtered = result.getFiltered();
            }
        }

        return filtered;
    }

    public static SensitiveManager getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void addBlackItem(SensitiveType type, String value) {
        // The same lookup through ObjectUtils.checkInMap is used by addBlackItem,
        // clearBlacklist(type) and removeBlackItem.
        SensitiveFilter filter = ObjectUtils.checkInMap(filterMap, type, type::getFilter);
        filter.add(value);
    }

    public synchronized void clearBlacklist(SensitiveType type) {
        SensitiveFilter filter = ObjectUtils.checkInMap(filterMap, type, type::getFilter);
        filter.clear();
    }

    public String desensitize(String value) {
        try {
            return doDesensitize(value);

        } catch (Exception e) {
            Logger.logger().e(TAG, "desensitize string arg failed,value=%s, cause=%s", value, e.getMessage());
            return value;
        }
    }

    public synchronized void removeBlackItem(SensitiveType type, String value) {
        SensitiveFilter filter = ObjectUtils.checkInMap(filterMap, type, type::getFilter);
        filter.remove(value);
    }

    /**
     * Clears only the filters already in the map.
     */
    public synchronized void clearBlacklist() {
        Streams.forEach(filterMap, (type, filter) -> filter.clear());
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates exactly one instance.
     */
    private static class InstanceHolder {
        private final static SensitiveManager instance = new SensitiveManager();
    }
}
