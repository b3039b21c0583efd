/*
 * Tracks the earbuds' double-tap function for both normal touch and true-touch modes, passes
 * parsed device replies to a FunctionListener, and sends analytics dots. setEventResult handles
 * set replies (command set 1, id 31) and getEventResult handles query replies (set 1, id 32), and
 * both update the cached left, right and mInCallFunction values. A value of -1 in mInCallFunction
 * or mLeftFunction means no enter dot is outstanding. The first query after construction, or after
 * setLeaveReportData, therefore sends enter dots, and setLeaveReportData sends the matching leave
 * dots and resets those markers.
 */
package com.huawei.audiodevicekit.evnedex.event;

import app.keymapping.DoubleClickFunction;

import app.evnedex.TouchSettingMbbCmdParser;

import evnedex.repository.FunctionRepository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import lanrobex.TouchSettingUtils;

import datasend.ProtocolCommands;

/**
 * 双击对应的事件
 *
 */
public class DoubleClickEvent implements StatusEvent {
    private static final String TAG = "SetDoubleClickEvent";

    /**
     * -1 means no true-touch enter dot has been sent yet. The first query reply fills it, and
     * setLeaveReportData clears it back to -1.
     */
    private int mInCallFunction = -1;
    private int mLeftFunction = -1;
    private int mRightFunction;

    /**
     * start double touch with big data report
     *
     * @param value double touch value
     * @return string of big data value
     */
    private static String getDoubleClickEnterValue(int value) {
        // A value of zero selects the code ending 0000, and any other value, for example 3,
        // selects the code ending 255.
        return value == 0 ? "06110000" : "06110255";
    }

    /**
     * leave double touch with big data report
     *
     * @param value double touch value
     * @return string of big data value
     */
    private static String getDoubleClickLeaveValue(int value) {
        return value == 0 ? "06210000" : "06210255";
    }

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
        EarSideResult result = ProtocolCommands.parseLevelResult(data);
        LogUtils.d(TAG, "setDoubleClick  ：" + isTrueTouch);
        // Result 0 means the left side was applied, so byte0 is sent to the listener and cached in
        // the true-touch slot or the normal left slot, depending on the flag.
        if (result.getResult() == 0) {
            listener.onFunctionChanged(byte0, true, isTrueTouch, "touch_double_click");
            if (isTrueTouch) {
                mInCallFunction = byte0;
            } else {
                mLeftFunction = byte0;
            }
        }

        // Result 2 means the right side was applied. Only normal mode caches a right value,
        // because true-touch keeps a single value.
        if (result.getResult() == 2) {
            listener.onFunctionChanged(byte1, false, isTrueTouch, "touch_double_click");
            if (!isTrueTouch) {
                mRightFunction = byte1;
            }
        }

        // This check runs separately from the two branches above, so a failed set also reports
        // byte0 through onFunctionStatus.
        if (!result.isOk()) {
            listener.onFunctionStatus(byte0, true);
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
        // One reply carries both the true-touch set (callLeft, callList) and the normal set (left,
        // right, list). Each option list is passed on only when it is non-empty.
        KeyFunctionConfig config = TouchSettingMbbCmdParser.parseDoubleClickFunction(bytes);
        LogUtils.d(TAG, "left:" + config.getLeft() + ",right:" + config.getRight());
        List<Integer> list = TouchSettingUtils.bytesToIntList(config.getCallList());

        if (list.size() > 0) {
            listener.onGestureOptions("truetouch_double_click", list);
        }

        listener.onFunctionChanged(config.getCallLeft(), true, true, "touch_double_click");
        // The enter dot is sent once per visit. mInCallFunction is -1 only before the first reply,
        // so later queries just refresh the cached value.
        if (mInCallFunction == -1) {
            BiReportUtils.dotting("oper_key",
                getDoubleClickEnterValue(config.getCallLeft()));
        }

        mInCallFunction = config.getCallLeft();

        list = TouchSettingUtils.bytesToIntList(config.getList());

        if (list.size() > 0) {
            listener.onGestureOptions("falsetouch_double_click", list);
        }

        listener.onFunctionChanged(config.getLeft(), true, false, "touch_double_click");
        listener.onFunctionChanged(config.getRight(), false, false, "touch_double_click");

        // Press dots for both sides are gated by the left marker alone, so they are sent together
        // and only on the first query of a visit.
        if (mLeftFunction == -1) {
            TouchSettingUtils.reportPressDotting(DoubleClickFunction.values(), config.getLeft(), true);
            TouchSettingUtils.reportPressDotting(DoubleClickFunction.values(), config.getRight(), false);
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
        return commandSet == 1
                && commandId == 31;
    }

    @Override
    public boolean isGetJudge(byte commandSet, byte commandId) {
        return commandSet == 1
                && commandId == 32;
    }

    /**
     * 离开时上报打点数据
     *
     * @param backData 返回的数据
     */
    @Override
    public void setLeaveReportData(byte[] backData) {
        // Leave dots use the cached values, and the markers are then reset to -1 so the next query
        // sends enter dots again. mRightFunction is not reset because the mLeftFunction marker
        // gates both sides.
        if (mInCallFunction != -1) {
            BiReportUtils.dotting("oper_key", getDoubleClickLeaveValue(mInCallFunction));
            mInCallFunction = -1;
        }

        if (mLeftFunction != -1) {
            TouchSettingUtils.reportReleaseDotting(DoubleClickFunction.values(), mLeftFunction, true);
            TouchSettingUtils.reportReleaseDotting(DoubleClickFunction.values(), mRightFunction, false);
            mLeftFunction = -1;
        }
    }
}
