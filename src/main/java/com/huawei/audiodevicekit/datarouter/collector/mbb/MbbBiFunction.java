package com.huawei.audiodevicekit.datarouter.collector.mbb;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

/**
 * A function of two arguments that may fail with an MBB transport error
 *
 * @param <T> first argument
 * @param <U> second argument
 * @param <R> result
 */
@FunctionalInterface
public interface MbbBiFunction<T, U, R> {
    R apply(T t, U u) throws MbbTransportException;
}
