/*
 * Tracks the slide gesture function for the left and right earbuds, matching set replies by
 * command set 43, id 30 and query replies by id 31. Both reply paths notify the FunctionListener
 * and cache the left and right values. The query path also passes on the option list and sends
 * press dots while mLeftFunction is -1. setLeaveReportData sends release dots for the cached
 * values whenever mLeftFunction is not -1.
 */
package com.huawei.audiodevicekit.evnedex.event;

import app.evnedex.TouchSettingMbbCmdParser;

import evnedex.repository.FunctionRepository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import app.keymapping.SlideFunction;

import lanrobex.TouchSettingUtils;

import datasend.ProtocolCommands;

/**
 * 滑动对应的事件
 *
 */
public class SlideEvent implements StatusEvent {
    private static final String TAG = "SetSlideEvent";

    /**
     * -1 until a set or query reply fills it. It gates press and release dots for both sides.
     */
    private int mLeftFunction = -1;
    private int mRightFunction;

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
        EarSideResult result = ProtocolCommands.parseLevelResult(data);
        // A left target caches mLeftFunction. A right target notifies the listener and caches
        // mRightFunction. Other targets are only logged.
        if (result.getResult() == 0) {
            listener.onFunctionChanged(fun0, true, isOthersFlag, "touch_slide");
            mLeftFunction = fun0;
        } else {
            if (result.getResult() == 2) {
                listener.onFunctionChanged(fun1, false, isOthersFlag, "touch_slide");
                mRightFunction = fun1;
            } else {
                LogUtils.d(TAG, "result = " + result.getResult());
            }
        }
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
        // A query reply carries the left value, the right value and an option list.
        KeyFunctionConfig config = TouchSettingMbbCmdParser.parseSlideFunction(bytes);
        LogUtils.d(TAG, " left:" + config.getLeft() + ",right:" + config.getRight());
        List<Integer> list = TouchSettingUtils.bytesToIntList(config.getList());
        if (list.size() > 0) {
            // The option key is the flag's text joined to the gesture name. For example, false
            // gives "falsetouch_slide".
            listener.onGestureOptions(isOthersFlag + "touch_slide", list);
        }

        // A side at -1 is not sent to the listener, but the dots and cache below still receive the
        // value as it is.
        if (config.getLeft() != -1) {
            listener.onFunctionChanged(config.getLeft(), true, isOthersFlag, "touch_slide");
        }

        if (config.getRight() != -1) {
            listener.onFunctionChanged(config.getRight(), false, isOthersFlag, "touch_slide");
        }

        // Press dots for both sides are sent only while the marker is -1. A set reply that fills
        // mLeftFunction first also stops them.
        if (mLeftFunction == -1) {
            TouchSettingUtils.reportPressDotting(SlideFunction.values(), config.getLeft(), true);
            TouchSettingUtils.reportPressDotting(SlideFunction.values(), config.getRight(), false);
        }

        mLeftFunction = config.getLeft();
        mRightFunction = config.getRight();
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
        return commandSet == 43
                && commandId == 30;
    }

    @Override
    public boolean isGetJudge(byte commandSet, byte commandId) {
        return commandSet == 43
                && commandId == 31;
    }

    /**
     * 离开时上报打点数据
     * @param backData 返回的数据
     */
    @Override
    public void setLeaveReportData(byte[] backData) {
        // Release dots are sent only if a left value has been cached by either reply path.
        if (mLeftFunction != -1) {
            TouchSettingUtils.reportReleaseDotting(SlideFunction.values(), mLeftFunction, true);
            TouchSettingUtils.reportReleaseDotting(SlideFunction.values(), mRightFunction, false);
        }
    }
}
