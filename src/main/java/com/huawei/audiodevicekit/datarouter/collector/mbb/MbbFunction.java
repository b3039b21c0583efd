package com.huawei.audiodevicekit.datarouter.collector.mbb;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;

@FunctionalInterface
public interface MbbFunction<T, R> {
    /**
     * AED模拟Java.util.function.Function<T,R>方法
     *
     * @param t 原始数据
     * @return 处理结果
     * @throws MbbTransportException MBB传输出错
     */
    R apply(T t) throws MbbTransportException;
}
