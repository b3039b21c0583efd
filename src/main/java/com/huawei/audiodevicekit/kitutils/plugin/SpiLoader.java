/*
 * Loads ServiceLoader implementations of any interface and caches the list per requested type,
 * sorting it by ascending priority when the type extends Priority. load returns the first entry or
 * null, and the two-argument load picks the entry whose exact class is type.
 */
package com.huawei.audiodevicekit.kitutils.plugin;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * SPI loader.
 */
public final class SpiLoader {
    private static final Map<Class<?>, List<?>> SPI_CACHE = new HashMap<>();

    private SpiLoader() {
    }

    public static synchronized <T> T load(@NonNull Class<T> type) {
        List<T> spiPlugins = loads(type);
        return spiPlugins.isEmpty() ? null : spiPlugins.get(0);
    }

    public static synchronized <T, R extends T> List<T> loads(Class<T> clazz) {
        @SuppressWarnings("unchecked")
        List<T> ts = (List<T>)ObjectUtils.checkInMap(SPI_CACHE, clazz, ArrayList<T>::new);
        // An empty cached list is treated as not yet loaded, so a type with no implementations is
        // scanned again on every call.
        if (ts.isEmpty()) {
            ServiceLoader<T> serviceLoader = ServiceLoader.load(clazz, SpiLoader.class.getClassLoader());
            List<T> ss = new ArrayList<>();
            for (T s : serviceLoader) {
                ss.add(s);
            }
            if (Priority.class.isAssignableFrom(clazz)) {
                // Ascending order puts the smallest priority first, which is the entry load
                // returns; priorities 7 and 2 end up as 2, 7.
                Collections.sort(ss, (t1, t2) -> Integer.compare(((Priority) t1).priority(), ((Priority) t2).priority()));
            }
            SPI_CACHE.put(clazz, ss);
            ts = ss;
        }
        return ts;
    }

    public static synchronized <T, R extends T> R load(@NonNull Class<T> clazz, @NonNull Class<R> type) {
        return type.cast(Streams.findFirst(loads(clazz), it -> it.getClass() == type));
    }
}
