package com.huawei.audiodevicekit.datarouter.base.annotationprocessor;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.CollectorMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.exporter.ExportMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.ManagerMeta;

/**
 * Everything the annotation processor recorded about one data class: its namespace, its class and
 * field metas, and how it is managed, exported and collected. Generated meta processors hand each
 * one over as JSON, read into this class field by field.
 */
public final class DataRouterMeta {
    private boolean isUT;
    private NamespaceMeta namespaceMeta;
    private ClassMeta classMeta;
    private ManagerMeta managerMeta;
    private ExportMeta exportMeta;
    private CollectorMeta collectorMeta;

    public boolean isUT() {
        return isUT;
    }

    public NamespaceMeta getNamespaceMeta() {
        return namespaceMeta;
    }

    public ClassMeta getClassMeta() {
        return classMeta;
    }

    public ManagerMeta getManagerMeta() {
        return managerMeta;
    }

    public ExportMeta getExportMeta() {
        return exportMeta;
    }

    public CollectorMeta getCollectorMeta() {
        return collectorMeta;
    }

    @Override
    public String toString() {
        return "DataRouterMeta{" + (classMeta == null ? null : classMeta.getType()) + "}";
    }

    /**
     * The namespace a data class belongs to
     */
    public static final class NamespaceMeta {
        private String name;

        public String getName() {
            return name;
        }
    }
}
