/*
 * Tracks the earbuds' long-hold function, passing set replies (command set 43, id 22) and query
 * replies (id 23) to a FunctionListener and sending analytics dots. Query replies are filtered
 * first: function 20 on either side becomes -1 in sports mode, when SystemUtils.isHuaweiDevice()
 * is false, or on pad devices, before the listener or the dots see it. A value of -1 in
 * mLeftFunction means no press dot is outstanding. The first query of a visit therefore sends
 * press dots, and setLeaveReportData sends release dots and resets that marker.
 */
package com.huawei.audiodevicekit.evnedex.event;

import app.evnedex.TouchSettingMbbCmdParser;

import evnedex.repository.FunctionRepository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.util.List;

import app.activity.SystemUtils;

import display.DisplayUtils2;

import lanrobex.TouchSettingUtils;

import datasend.ProtocolCommands;

import app.keymapping.LongHoldFunction;

/**
 * 长按对应的事件
 *
 */
public class LongPressEvent implements StatusEvent {
    private static final String TAG = "SetLongPressEvent";

    /**
     * -1 until the first query reply of a visit. It gates press and release dots for both sides.
     */
    private int mLeftFunction = -1;
    private int mRightFunction;
    /**
     * Filled only by a true-touch set reply, and cleared after its leave dot is sent.
     */
    private int mInCallFunction = -1;
    private static String getLongHoldEnterValue(int value) {
        return value == 0 ? "06111000" : "06111255";
    }

    private static String getLongHoldLeaveValue(int value) {
        return value == 0 ? "06211000" : "06211255";
    }

    /**
     * Changes config in place, and any one of the three flags is enough. Example: left 20 and
     * right 5 on a pad become left -1 and right 5.
     */
    private void setNoSetStatusIfSports(KeyFunctionTableC config, boolean isSports, boolean isOthers,
        boolean isPad) {
        if (config.getLeft() == 20 && (isSports || isOthers || isPad)) {
            config.setLeft(-1);
        }

        if (config.getRight() == 20 && (isSports || isOthers || isPad)) {
            config.setRight(-1);
        }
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
        LogUtils.d(TAG, "setLongPressFunction ：" + result.getResult());

        // Result 0 means the left side was applied. byte0 is cached as the true-touch value or the
        // normal left value, depending on the flag.
        if (result.getResult() == 0) {
            listener.onFunctionChanged(byte0, true, isTrueTouch, "touch_long_hold");
            if (isTrueTouch) {
                mInCallFunction = byte0;
            } else {
                mLeftFunction = byte0;
            }
        }

        // Result 2 means the right side was applied. True-touch keeps no right value, so only
        // normal mode caches byte1.
        if (result.getResult() == 2) {
            listener.onFunctionChanged(byte1, false, isTrueTouch, "touch_long_hold");
            if (!isTrueTouch) {
                mRightFunction = byte1;
            }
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
        KeyFunctionTableC config = TouchSettingMbbCmdParser.parseLongClickFunction(bytes);
        LogUtils.d(TAG, "left:" + config.getLeft() + ",right:" + config.getRight());
        // The three flags are read each time a reply arrives, so the filter follows the current
        // mode and device.
        setNoSetStatusIfSports(config, RegionUtils.isSportsMode(), !SystemUtils.isHuaweiDevice(),
            DisplayUtils2.isPadDevice(ContextUtils.getContext()));
        List<Integer> list = TouchSettingUtils.bytesToIntList(config.getList());

        if (list.size() > 0) {
            listener.onGestureOptions("falsetouch_long_hold", list);
        }

        listener.onFunctionChanged(config.getLeft(), true, false, "touch_long_hold");
        listener.onFunctionChanged(config.getRight(), false, false, "touch_long_hold");
        // Press dots for both sides are sent only while the marker is -1, which is once per visit.
        if (mLeftFunction == -1) {
            TouchSettingUtils.reportPressDotting(LongHoldFunction.values(), config.getLeft(), true);
            TouchSettingUtils.reportPressDotting(LongHoldFunction.values(), config.getRight(), false);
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
        return commandSet == 43 && commandId == 22;
    }

    @Override
    public boolean isGetJudge(byte commandSet, byte commandId) {
        return commandSet == 43 && commandId == 23;
    }

    /**
     * 离开时上报打点数据
     * @param backData 返回的数据
     */
    @Override
    public void setLeaveReportData(byte[] backData) {
        // Sends the leave dot for a true-touch value set during this visit, then resets it so the
        // dot goes out once.
        if (mInCallFunction != -1) {
            BiReportUtils.dotting("oper_key", getLongHoldLeaveValue(mInCallFunction));
            mInCallFunction = -1;
        }
        // 上报松开数据
        if (mLeftFunction != -1) {
            TouchSettingUtils.reportReleaseDotting(LongHoldFunction.values(), mLeftFunction, true);
            TouchSettingUtils.reportReleaseDotting(LongHoldFunction.values(), mRightFunction, false);
            // Only mLeftFunction is reset, because it gates the release dots for both sides.
            mLeftFunction = -1;
        }
    }
}
