/*
 * Tracks the multiple-tap function for the left and right earbuds. Set and query replies are both
 * matched by command set 43 and id -76. getEventResult accepts only replies of at least 11 bytes
 * whose byte 4 is 20. It then passes on the left and right values and sends press dots for the
 * first reply of a visit. setEventResult caches the values a set reply confirms, and
 * setLeaveReportData sends release dots for the cached values and resets the left marker, which
 * gates both sides.
 */
package com.huawei.audiodevicekit.evnedex.event;

import app.evnedex.TouchSettingMbbCmdParser;

import evnedex.repository.FunctionRepository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.keymapping.MultipleClickFunction;

import lanrobex.TouchSettingUtils;

/**
 * 多击对应的事件
 *
 */
public class MultipleClickEvent implements StatusEvent {
    /**
     * The value byte 4 of a query reply must hold. Any other reply leaves state and listener
     * untouched.
     */
    public static final byte ID_MULTIPLE_CLICK_FUNCTION = 20;

    /**
     * Signed byte form of 0xB4. It is shared by isSetJudge and isGetJudge.
     */
    public static final byte COMMAND_ID_MULTIPLE_CLICK_FUNCTION = -76;

    /**
     * Minimum reply length accepted, large enough that reading bytes[4] stays in range.
     */
    public static final int ID_MULTIPLE_CLICK_LENGTH = 11;

    private static final String TAG = "SetMultipleClickEvent";

    private int mLeftFunction = -1;

    private int mRightFunction = -1;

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
        // The set reply is parsed with parseClickFunction. Result 0 confirms the left side and
        // result 2 the right side, and any other result changes nothing.
        EarSideResult result = TouchSettingMbbCmdParser.parseClickFunction(data);
        LogUtils.d(TAG, "setMultipleClick  ：" + result.isOk());
        if (result.getResult() == 0) {
            listener.onFunctionChanged(byte0, true, false, "touch_multiple_click");
            mLeftFunction = byte0;
        }

        if (result.getResult() == 2) {
            listener.onFunctionChanged(byte1, false, false, "touch_multiple_click");
            mRightFunction = byte1;
        }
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
        // The length test runs first, so bytes[4] is only read when it exists.
        if (bytes.length >= ID_MULTIPLE_CLICK_LENGTH
            && bytes[4] == ID_MULTIPLE_CLICK_FUNCTION) {
            KeyFunctionConfig config = TouchSettingMbbCmdParser.parseMultipleClickFunction(bytes);
            LogUtils.d(TAG, "getMultipleClick left:" + config.getLeft() + ",right:" + config.getRight());

            listener.onFunctionChanged(config.getLeft(), true, false, "touch_multiple_click");
            listener.onFunctionChanged(config.getRight(), false, false, "touch_multiple_click");

            // Press dots for both sides are sent only while the left marker is -1, which is the
            // first accepted reply of a visit.
            if (mLeftFunction == -1) {
                TouchSettingUtils.reportPressDotting(MultipleClickFunction.values(), config.getLeft(), true);
                TouchSettingUtils.reportPressDotting(MultipleClickFunction.values(), config.getRight(), false);
            }

            mLeftFunction = config.getLeft();
            mRightFunction = config.getRight();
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
        return commandSet == 43
                && commandId == COMMAND_ID_MULTIPLE_CLICK_FUNCTION;
    }

    @Override
    public boolean isGetJudge(byte commandSet, byte commandId) {
        return commandSet == 43
                && commandId == COMMAND_ID_MULTIPLE_CLICK_FUNCTION;
    }

    /**
     * 离开时上报打点数据
     * @param backData 返回的数据
     */
    @Override
    public void setLeaveReportData(byte[] backData) {
        // A marker of -1 means no value is cached for this visit, so there is nothing to release.
        if (mLeftFunction == -1) {
            return;
        }

        TouchSettingUtils.reportReleaseDotting(MultipleClickFunction.values(), mLeftFunction, true);
        TouchSettingUtils.reportReleaseDotting(MultipleClickFunction.values(), mRightFunction, false);
        mLeftFunction = -1;
    }
}
