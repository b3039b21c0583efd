package com.huawei.audiodevicekit.evnedex.event;

import evnedex.repository.FunctionRepository;

import datasend.ProtocolCommands;

/**
 * 查询是否支持声音对应的事件
 *
 */
public class IsSupportSoundEvent implements StatusEvent {
    /**
     * 设置事件的结果
     *
     * @param listener 设置事件的监听
     * @param data       事件最终返回的byte[]
     * @param byte0      左耳的功能值
     * @param byte1      右耳的功能值
     * @param isTrueTouch 是否为真触
     */
    @Override
    public void setEventResult(FunctionRepository.FunctionListener listener, byte[] data, int byte0, int byte1,
            boolean isTrueTouch) {

    }

    /**
     * 获取本事件的数据
     *
     * @param listener    设置事件的监听
     * @param bytes      事件最终返回的byte[]
     * @param isTrueTouch 是否为真触
     */
    @Override
    public void getEventResult(FunctionRepository.FunctionListener listener, byte[] bytes, boolean isTrueTouch) {
        // A value of 1 means supported. Any other value reports false through onSlideStatus.
        listener.onSlideStatus(ProtocolCommands.parseWordResult(bytes).getValue() == 1);
    }

    /**
     * 判断是否为本事件的完成数据
     *
     * @param commandSet commandSet
     * @param commandId commandId
     * @return true返回true，否则返回false
     */
    @Override
    public boolean isSetJudge(byte commandSet, byte commandId) {
        // Only the query reply is matched. This event never claims a set acknowledgement.
        return false;
    }

    @Override
    public boolean isGetJudge(byte commandSet, byte commandId) {
        // Matches command set 43, command id 83.
        return commandSet == 43
                && commandId == 83;
    }

    /**
     * 离开时上报打点数据
     * @param backData 返回的数据
     */
    @Override
    public void setLeaveReportData(byte[] backData) {
        // No report data
    }

}
