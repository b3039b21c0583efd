package com.huawei.audiodevicekit.datarouter.collector.mbb.tlv;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

/**
 * The interface Mbb tlv resolver.
 */
public interface MbbTLVResolver {
    /**
     * On next.
     *
     * @param mbbTLV the mbb tlv
     *
     * @throws MbbTransportException the mbb transport exception
     */
    void onNext(MbbTLV mbbTLV) throws MbbTransportException;

    /**
     * On end.
     *
     * @throws MbbTransportException the mbb transport exception
     */
    void onEnd() throws MbbTransportException;
}
