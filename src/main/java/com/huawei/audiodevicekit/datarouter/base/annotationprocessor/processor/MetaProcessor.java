/*
 * Defines lookups over DataRouterMeta whose defaults send all() and find() to the shared
 * MetaManager, so by default filtering runs over the metadata of every processor. filter() keeps
 * the entries that pass every matcher, and filterAndMap() pulls a value out of each match through
 * the same matcher. The type-keyed filter() narrows that result to the entry whose data type is
 * the given class.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;

import java.util.ArrayList;
import java.util.List;

/**
 * 注解数据处理类
 */
public interface MetaProcessor {
    default List<DataRouterMeta> all() {
        return MetaManager.getInstance().all();
    }

    default List<DataRouterMeta> filter(MetaMatcher<DataRouterMeta, ?>... metaMatchers) {
        // With no matchers nothing is filtered out, and the full all() list is returned.
        if (metaMatchers == null || metaMatchers.length == 0) return all();
        List<DataRouterMeta> targets = new ArrayList<>();
        for (DataRouterMeta metas : all()) {
            // Matchers combine as a logical AND: the first one that fails drops the entry and
            // skips the remaining matchers.
            boolean pass = true;
            for (MetaMatcher<DataRouterMeta, ?> metaMatcher : metaMatchers) {
                if (!metaMatcher.test(metas)) {
                    pass = false;
                    break;
                }
            }
            if (pass) {
                targets.add(metas);
            }
        }
        return targets;
    }

    /**
     * The one matcher both selects and extracts: a matcher that yields a name gives one name per
     * passing entry, in all() order.
     */
    default <T> List<T> filterAndMap(MetaMatcher<DataRouterMeta, T> metaMatcher) {
        return Streams.map(filter(metaMatcher), metaMatcher::get);
    }

    default DataRouterMeta find(Class<?> type) {
        return MetaManager.getInstance().find(type);
    }

    default DataRouterMeta filter(Class<?> type, MetaMatcher<DataRouterMeta, ?>... metaMatchers) {
        // With no matchers the lookup falls back to find(type).
        if (metaMatchers == null || metaMatchers.length == 0) return find(type);
        for (DataRouterMeta metas : filter(metaMatchers)) {
            // Compares classes by identity, so a subclass does not match; the first match in all()
            // order wins, and null means that none matched.
            if (MetaMatcher.DATA_TYPE.get(metas).clazz() == type) {
                return metas;
            }
        }
        return null;
    }
}
