package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector;

/**
 * The MBB commands by which a protocol class gets, sets, sends and listens
 */
public final class MbbProtocolMeta {
    private MbbInfoMeta getter;
    private MbbInfoMeta setter;
    private MbbInfoMeta eventSender;
    private MbbInfoMeta eventListener;

    public MbbInfoMeta getGetter() {
        return getter;
    }

    public MbbInfoMeta getSetter() {
        return setter;
    }

    public MbbInfoMeta getEventSender() {
        return eventSender;
    }

    public MbbInfoMeta getEventListener() {
        return eventListener;
    }
}
