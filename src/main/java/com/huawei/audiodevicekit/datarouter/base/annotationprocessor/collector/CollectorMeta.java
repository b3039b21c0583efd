package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.LifecycleMeta;

import java.util.List;

/**
 * How a data class is collected: by MBB machines, by MBB protocol, by observing another class or
 * by hand
 */
public final class CollectorMeta {
    private List<MbbMachineMeta> machineMetas;
    private MbbProtocolMeta protocolMeta;
    private ObserveToMeta observeToMeta;
    private ManualMeta manualMeta;
    private LifecycleMeta lifecycleMeta;

    public List<MbbMachineMeta> getMachineMetas() {
        return machineMetas;
    }

    public MbbProtocolMeta getProtocolMeta() {
        return protocolMeta;
    }

    public ObserveToMeta getObserveToMeta() {
        return observeToMeta;
    }

    public ManualMeta getManualMeta() {
        return manualMeta;
    }

    public LifecycleMeta getLifecycleMeta() {
        return lifecycleMeta;
    }
}
