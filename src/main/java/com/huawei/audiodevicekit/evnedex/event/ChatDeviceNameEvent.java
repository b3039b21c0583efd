package com.huawei.audiodevicekit.evnedex.event;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.NamedEntity;

import datasend.ProtocolCommands;

import evnedex.repository.FunctionRepository;

/**
 * 查询设备名称对应的事件
 *
 */
public class ChatDeviceNameEvent implements StatusEvent {
    /**
     * 设置事件的结果
     *
     * @param listener 设置事件的监听
     * @param data 事件最终返回的byte[]
     * @param byte0 左耳的功能值
     * @param byte1 右耳的功能值
     * @param isLeft 透传给监听的标志
     */
    @Override
    public void setEventResult(FunctionRepository.FunctionListener listener, byte[] data, int byte0, int byte1,
        boolean isLeft) {
    }

    /**
     * 获取本事件的数据
     *
     * @param listener 设置事件的监听
     * @param bytes 事件最终返回的byte[]
     * @param isLeft 透传给监听的标志
     */
    @Override
    public void getEventResult(FunctionRepository.FunctionListener listener, byte[] bytes, boolean isLeft) {
        // Only a reply whose status is not 1 passes the name to the listener. A status of 1
        // produces no callback at all.
        NamedEntity namedEntity = ProtocolCommands.parseCompositeResult(bytes);
        if (namedEntity.getValue() != 1) {
            listener.onGestureName(namedEntity.getName());
        }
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
        // This event is only ever matched as a get result. No set acknowledgement is claimed by
        // it.
        return false;
    }

    /**
     * Matches the device name query reply: command set 43, command id 100.
     */
    @Override
    public boolean isGetJudge(byte commandSet, byte commandId) {
        return commandSet == 43
                && commandId == 100;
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
