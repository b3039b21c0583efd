package com.huawei.audiodevicekit.evnedex.event;

import evnedex.repository.FunctionRepository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.ProtocolCommands;

/**
 * 捏耳对应的事件
 *
 */
public class PinchEvent implements StatusEvent {
    private static final String TAG = "SetPinchEvent";

    /**
     * 设置事件的结果
     *
     * @param listener 设置事件的监听
     * @param data 事件最终返回的byte[]
     * @param byte0 左耳的功能值
     * @param byte1 右耳的功能值
     * @param isTrueTouch 是否为真触
     */
    @Override
    public void setEventResult(FunctionRepository.FunctionListener listener, byte[] data, int byte0, int byte1,
        boolean isTrueTouch) {
        // The set path passes a null key, unlike the get path, which passes touch_pinch.
        EarSideResult result = ProtocolCommands.parseLevelResult(data);
        LogUtils.d(TAG, "setLongPressFunction  ：" + isTrueTouch);
        if (result.getResult() == 0) {
            listener.onFunctionChanged(byte0, true, isTrueTouch, null);
        }

        if (result.getResult() == 2) {
            listener.onFunctionChanged(byte1, false, isTrueTouch, null);
        }
    }

    /**
     * 获取本事件的数据
     *
     * @param listener 设置事件的监听
     * @param bytes 事件最终返回的byte[]
     * @param isTrueTouch 是否为真触
     */
    @Override
    public void getEventResult(FunctionRepository.FunctionListener listener, byte[] bytes, boolean isTrueTouch) {
        // Only the left value is read, and it is reported with the left flag.
        KeyFunctionConfig config = ProtocolCommands.parseMultiListResult(bytes);
        LogUtils.d(TAG, "PinchFunction:" + config.getLeft());
        listener.onFunctionChanged(config.getLeft(), true, isTrueTouch, "touch_pinch");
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
        // Set is command 43/32 and get is 43/33.
        return commandSet == 43
                && commandId == 32;
    }

    @Override
    public boolean isGetJudge(byte commandSet, byte commandId) {
        return commandSet == 43
                && commandId == 33;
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
