/*
 * Defines serializers that turn a typed value into an MBB DataBytes frame. Implementations supply
 * only the raw payload bytes. The default convert checks the value, reads the MBB protocol
 * metadata of the class passed as its first argument, and picks the setter or event-sender info.
 * It then wraps the payload with that info's Mbb, its single type byte and its first length.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.converter;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.MbbInfoMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.MbbProtocolMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.Objects;

/**
 * 支持T的序列化
 *
 * @param <T> T
 */
public interface BytesSerializer<T> extends Converter<T, DataBytes>, MetaProcessor {

    /**
     * Produces only the raw payload and is called by the default convert after the metadata
     * checks; a null result makes that caller throw NullPointerException.
     */
    byte[] convert(@NonNull T value) throws MbbTransportException;

    @Override
    default DataBytes convert(T value, Object... args) throws MbbTransportException {
        // A null value is rejected with error code -1001 before any metadata lookup takes place.
        if(value == null){
            throw new MbbTransportException("data is null", -1001);
        }
        BytesSerializer converter = this;
        // The first vararg must be the Class whose annotation metadata describes the frame, so
        // calling with no arguments throws ArrayIndexOutOfBoundsException.
        Class<?> type = (Class<?>) args[0];
        DataRouterMeta dataRouterMeta = find(type);
        if (dataRouterMeta == null) {
            throw new MbbTransportException(
                    ObjectUtils.format("%s is not collected by @MbbProtocol", type.getSimpleName()));
        }
        MbbProtocolMeta mbbProtocolMeta = MetaMatcher.IS_COLLECT_BY_MBB_PROTOCOL.get(dataRouterMeta);
        if (mbbProtocolMeta == null) {
            throw new MbbTransportException(
                    ObjectUtils.format("%s is not collected by @MbbProtocol", type.getSimpleName()));
        }
        // Setter info is preferred, and event-sender info is used only when no setter is declared.
        MbbInfoMeta mbbInfoMeta = ObjectUtils.defaultIfNull(mbbProtocolMeta.getSetter(),
                mbbProtocolMeta.getEventSender());
        if (mbbInfoMeta == null) {
            throw new MbbTransportException(ObjectUtils
                    .format("%s is not collected by @MbbProtocol(eventSender) or @MbbProtocol(setter)",
                            type.getSimpleName()));
        }
        Mbb mbb = mbbInfoMeta.getMbb();
        byte[] types = mbbInfoMeta.getType();
        int[] length = mbbInfoMeta.getLength();
        // Only single-type frames are handled, so exactly one type byte is required, and the
        // length at index zero pairs with it.
        if (types.length != 1) {
            throw new MbbTransportException("MbbSetter do not support multiple types");
        }
        byte type_ = types[0];
        int len = length[0];
        return DataBytes.of(mbb, type_, len, Objects.requireNonNull(converter.convert(value)));
    }

}
