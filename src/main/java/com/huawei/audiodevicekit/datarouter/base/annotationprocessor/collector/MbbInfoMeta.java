package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

/**
 * One MBB command of a protocol class: the command, its TLV types and lengths, its converters and
 * the class that implements it
 */
public final class MbbInfoMeta {
    private Mbb mbb;
    private byte[] type;
    private int[] length;
    private Clazz serializer;
    private Clazz deserializer;
    private boolean isSendDirectly;
    private Clazz implementer;

    public Mbb getMbb() {
        return mbb;
    }

    public byte[] getType() {
        return type;
    }

    public int[] getLength() {
        return length;
    }

    public Clazz getSerializer() {
        return serializer;
    }

    public Clazz getDeserializer() {
        return deserializer;
    }

    public boolean isSendDirectly() {
        return isSendDirectly;
    }

    public Clazz getImplementer() {
        return implementer;
    }
}
