package com.huawei.audiodevicekit.datarouter.base.collector.converter;

/**
 * Converts a source value into another type; extra arguments depend on the caller
 *
 * @param <S> source type
 * @param <R> result type
 */
public interface Converter<S, R> {
    R convert(S source, Object... args) throws Exception;
}
