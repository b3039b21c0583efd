package com.huawei.audiodevicekit.evnedex.event;

import evnedex.repository.FunctionRepository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.ProtocolCommands;

/**
 * 降噪设置对应的事件
 *
 */
public class SyvaRoEvent implements StatusEvent {
    /**
     * 设置事件的结果
     *
     * @param listener 设置事件的监听
     * @param data 事件最终返回的byte[]
     * @param fun0 左耳的功能值
     * @param fun1 右耳的功能值
     * @param isOthersFlag 透传给监听的标志
     */
    @Override
    public void setEventResult(FunctionRepository.FunctionListener listener, byte[] data, int fun0, int fun1,
        boolean isOthersFlag) {
        // Any set acknowledgement only resets the listener. Neither the reply nor the function
        // values are read.
        listener.onFunctionReset();
    }

    /**
     * 获取本事件的数据
     *
     * @param listener 设置事件的监听
     * @param bytes 事件最终返回的byte[]
     * @param isOthersFlag 透传给监听的标志
     */
    @Override
    public void getEventResult(FunctionRepository.FunctionListener listener, byte[] bytes, boolean isOthersFlag) {
        AncControlInfo value = ProtocolCommands.parseConnectionResult(bytes);

        // The left value wins when it is 1 or more. Example: left 0 and right 2 reports 2. Both
        // branches pass false as the left flag.
        if (value.getLeftAncControl() >= 1) {
            listener.onFunctionChanged(value.getLeftAncControl(), false, isOthersFlag, "noise_control");
        } else if (value.getRightAncControl() >= 1) {
            listener.onFunctionChanged(value.getRightAncControl(), false, isOthersFlag, "noise_control");
        } else {
            LogUtils.d("left:" + value.getLeftAncControl() + "," + "right:" + value.getRightAncControl());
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
        // Set is command 43/24 and get is 43/25.
        return commandSet == 43
                && commandId == 24;
    }

    @Override
    public boolean isGetJudge(byte commandSet, byte commandId) {
        return commandSet == 43
                && commandId == 25;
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
