package com.huawei.audiodevicekit.evnedex.event;

import evnedex.repository.FunctionRepository;

/**
 * 触控设置事件
 *
 */
public interface StatusEvent {
    /**
     * 设置事件的结果
     *
     * @param listener     设置事件的监听
     * @param data       事件最终返回的byte[]
     * @param byte0      左耳的功能值
     * @param byte1      右耳的功能值
     * @param isTrueTouch 是否为真触
     */
    void setEventResult(FunctionRepository.FunctionListener listener, byte[] data, int byte0, int byte1,
            boolean isTrueTouch);

    /**
     * 获取本事件的数据
     *
     * @param listener    设置事件的监听
     * @param bytes      事件最终返回的byte
     * @param isTrueTouch 是否为真触
     */
    void getEventResult(FunctionRepository.FunctionListener listener, byte[] bytes, boolean isTrueTouch);

    /**
     * 判断是否为本事件的完成数据
     *
     * @param commandSet commandSet
     * @param commandId  commandId
     * @return true返回true，否则返回false
     */
    boolean isSetJudge(byte commandSet, byte commandId);

    /**
     * 判断是否为本事件的完成数据
     *
     * @param commandSet commandSet
     * @param commandId commandId
     * @return true返回true，否则返回false
     */
    boolean isGetJudge(byte commandSet, byte commandId);

    /**
     * 离开时上报打点数据
     *
     * @param backData 返回的数据
     */
    void setLeaveReportData(byte[] backData);
}
