package com.huawei.audiodevicekit.datarouter.collector.mbb.tv;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

/**
 * The interface Mbb tv resolver.
 */
public interface MbbTVResolver {
    /**
     * On next.
     *
     * @param mbbtv the mbbtv
     *
     * @throws MbbTransportException the mbb transport exception
     */
    void onNext(MbbTV mbbtv) throws MbbTransportException;

    /**
     * On end.
     *
     * @throws MbbTransportException the mbb transport exception
     */
    void onEnd() throws MbbTransportException;
}
