/*
 * Acts as the single entry point that merges every MetaProcessor plugin into one view of
 * DataRouterMeta. The plugin list is loaded and initialized once, on the first call to all() or
 * find(), and is kept for later calls. all() combines the results of each processor, while find()
 * asks the processors in plugin order and returns the first non-null answer.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.List;

/**
 * 注解元数据管理器
 */
public final class MetaManager implements MetaProcessor {
    /**
     * Null until the first allProcessors() call.
     */
    private List<MetaProcessor> processors;

    private MetaManager() {
    }

    private static final MetaManager INSTANCE = new MetaManager();

    /**
     * Synchronized so that concurrent first calls load and initialize the plugins only once; later
     * calls return the cached list.
     */
    private synchronized List<MetaProcessor> allProcessors() {
        if (processors != null) {
            return processors;
        }
        processors = Plugin.gets(MetaProcessor.class);
        // Every plugin is cast to AbstractMetaProcessor so init() can be called, so a
        // MetaProcessor plugin of any other kind fails here with a ClassCastException.
        Streams.forEach(processors, metaProcessor -> ((AbstractMetaProcessor) metaProcessor).init());
        return processors;
    }

    public static MetaManager getInstance() {
        return INSTANCE;
    }

    @Override
    public List<DataRouterMeta> all() {
        // Collects all() from each processor and folds the lists into one with the ObjectUtils
        // combinator.
        return ObjectUtils.reduce(Streams.map(allProcessors(), MetaProcessor::all), ObjectUtils.combinator());
    }

    @Override
    public DataRouterMeta find(Class<?> type) {
        // The order of the plugin list decides which processor wins when several know the type;
        // null means that none does.
        for (MetaProcessor processor : allProcessors()) {
            DataRouterMeta result = processor.find(type);
            if (result != null) return result;
        }
        return null;
    }
}
