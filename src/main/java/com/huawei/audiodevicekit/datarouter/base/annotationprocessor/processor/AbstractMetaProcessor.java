package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor;

import com.google.gson.Gson;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the generated meta processors: init() adds the JSON meta of each data class of a module,
 * and all()/find() answer from what was added.
 */
public abstract class AbstractMetaProcessor implements MetaProcessor {
    private static final Gson GSON = new Gson();

    private final Map<Class<?>, DataRouterMeta> metas = new LinkedHashMap<>();

    /**
     * Adds the meta of every data class of the module
     */
    public abstract void init();

    protected final synchronized void add(Class<?> type, String json) {
        metas.put(type, GSON.fromJson(json, DataRouterMeta.class));
    }

    @Override
    public synchronized List<DataRouterMeta> all() {
        return new ArrayList<>(metas.values());
    }

    @Override
    public synchronized DataRouterMeta find(Class<?> type) {
        return metas.get(type);
    }
}
