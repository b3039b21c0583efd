/*
 * Hands out per-flow sequence numbers that persist across runs. Counters live in an in-memory map
 * in front of the Cache plugin. current reads the map first and falls back to the stored value,
 * defaulting to 0, while save writes every map entry to the cache and empties the map. acquire and
 * release each call save after 100 of their own calls, and onDestroy saves the rest. All public
 * methods are static synchronized on the class.
 */
package com.huawei.audiodevicekit.framework.bigdata.psn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.kitutils.cache.Cache;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Pair;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

@Conditions(followUEIorPS = true, oversea = false)
@AutoSpi(Plugin.class)
public final class PsnManager implements DataRouterComponent, Plugin<DataRouterComponent> {
    private static final String TAG = "DataReport_" + PsnManager.class.getSimpleName();
    private static final String PSN_KEY_FMT = "datarouter.bigdata.psn.%s";

    private static Cache cache;

    private static final Map<String, Integer> ACQUIRE_MAP = new HashMap<>();

    private static int times = 0;
    private static int releaseTimes = 0;

    /**
     * Returns the first number of a block of amount numbers and advances the counter past it,
     * wrapping on int overflow: with val = Integer.MAX_VALUE - 2 and amount 5, len is 2, so the
     * stored next value becomes 5 - 2 = 3.
     */
    public static synchronized int acquire(String flow, int amount) {
        Pair<String, Integer> pair = current(flow, amount);
        String key = pair.k;
        int val = pair.v;
        int len = Integer.MAX_VALUE - val;
        ACQUIRE_MAP.put(key, len >= amount ? val + amount : (amount - len));
        if (++times >= 100) {
            // 批量保存，每 100 次保存一次
            save();
            times = 0;
        }
        return val;
    }

    private static synchronized Pair<String, Integer> current(String flow, int amount) {
        // amount must be 1 to 1000; anything else throws before any state changes.
        if (amount <= 0 || amount > 1000) {
            throw new IllegalArgumentException("psn amount exceed:" + amount);
        }
        String key = getKey(flow);
        int val = ACQUIRE_MAP.containsKey(key) && ACQUIRE_MAP.get(key) != null
                ? ACQUIRE_MAP.get(key) : getCache().getInteger(key, 0);
        return new Pair<>(key, val);
    }

    private static Cache getCache() {
        return cache != null ? cache : (cache = Plugin.get(Cache.class));
    }

    private static String getKey(String flow) {
        return ObjectUtils.format(PSN_KEY_FMT, flow);
    }

    public static synchronized int release(String flow, int amount) {
        Pair<String, Integer> pair = current(flow, amount);
        String key = pair.k;
        int val = pair.v;
        // A counter already at 0 is left as is and not counted toward the save batch.
        if (val == 0) {
            return 0;
        }
        // Steps the counter back, never below 0: val 10 with amount 3 gives 7, logged as the
        // released range [8, 10].
        val = Math.max(val - amount, 0);
        ACQUIRE_MAP.put(key, val);
        if (++releaseTimes >= 100) {
            save();
            releaseTimes = 0;
        }
        Plugin.get(Logger.class).d(TAG,
                ObjectUtils.format("release psn: [%d, %d], amount=%d", val + 1, pair.v, amount));
        return val;
    }

    public static synchronized void save() {
        for (String key : ACQUIRE_MAP.keySet()) {
            getCache().save(key, ACQUIRE_MAP.get(key));
        }

        if (!ACQUIRE_MAP.isEmpty()) {
            ACQUIRE_MAP.clear();
        }
    }

    @Override
    public void onDestroy(Object component, Object... args) {
        save();
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent component) {
        return this;
    }
}
