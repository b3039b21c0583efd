/*
 * Handles get and set responses for the triple-click function of each earbud, and picks them out
 * by their two command bytes. A get response is parsed into left and right function values, which
 * go to the listener and into the cache. A set response applies only the side named by its result
 * code. mLeftFunction also works as an entry flag: -1 means nothing has been read since the last
 * leave. So the first get reports press dotting, and setLeaveReportData reports release dotting
 * only when a value is stored, then resets the flag.
 */
package com.huawei.audiodevicekit.evnedex.event;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.keymapping.TripleClickFunction;

import datasend.ProtocolCommands;

import evnedex.repository.FunctionRepository.FunctionListener;

import lanrobex.TouchSettingUtils;

public class TripleClickEvent implements StatusEvent {
    private static final String TAG = "SetTripleClickEvent";
    /**
     * -1 means no left value is cached yet; both the press and the release dotting paths check
     * this value.
     */
    private int mLeftFunction = -1;
    private int mRightFunction;

    @Override
    public void setLeaveReportData(byte[] response) {
        // Resetting to -1 after reporting makes the next get response count as a fresh entry and
        // report press dotting again.
        if (mLeftFunction != -1) { // 进入时是未选择的情况下，不上报数据
            TouchSettingUtils.reportReleaseDotting(TripleClickFunction.values(), mLeftFunction, true);
            TouchSettingUtils.reportReleaseDotting(TripleClickFunction.values(), mRightFunction, false);
            mLeftFunction = -1;
        }
    }

    @Override
    public boolean isGetJudge(byte command1, byte command2) {
        return command1 == 0x01 && command2 == 0x26;
    }

    @Override
    public boolean isSetJudge(byte command1, byte command2) {
        return command1 == 0x01 && command2 == 0x25;
    }

    @Override
    public void getEventResult(FunctionListener listener, byte[] response, boolean isLeaving) {
        KeyFunctionConfig functionConfig = ProtocolCommands.parseKeyFunctionTable(response);
        LogUtils.d(TAG, "getTripleClick left:" + functionConfig.getLeft() + ",right:" + functionConfig.getRight());
        listener.onFunctionChanged(functionConfig.getLeft(), true, false, "touch_triple_click");
        listener.onFunctionChanged(functionConfig.getRight(), false, false, "touch_triple_click");
        if (mLeftFunction == -1) {
            TouchSettingUtils.reportPressDotting(TripleClickFunction.values(), functionConfig.getLeft(), true);
            TouchSettingUtils.reportPressDotting(TripleClickFunction.values(), functionConfig.getRight(), false);
        }
        // Caching after the check means only the first response since entry, or since the last
        // leave, reports a press.
        mLeftFunction = functionConfig.getLeft();
        mRightFunction = functionConfig.getRight();
    }

    @Override
    public void setEventResult(FunctionListener listener, byte[] response, int left, int right, boolean isLeaving) {
        // Result code 0 applies only the left argument and 2 only the right. Any other code leaves
        // the listener and the cache untouched, so the argument for the other side is ignored.
        EarSideResult result = ProtocolCommands.parseLevelResult(response);
        LogUtils.d(TAG, "setTripleClick  ：" + result.isOk());
        // 0：左耳设置结果
        if (result.getResult() == 0) {
            listener.onFunctionChanged(left, true, false, "touch_triple_click");
            mLeftFunction = left;
        }
        // 2：右耳设置结果
        if (result.getResult() == 2) {
            listener.onFunctionChanged(right, false, false, "touch_triple_click");
            mRightFunction = right;
        }
    }
}
